/*
 * Marker interface with no methods, implemented by the VOD repository.
 */
package com.renridor.database.vod;

public interface VodRepository {
}
