/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.renridor.database.series;

public interface SeriesSource {
}
