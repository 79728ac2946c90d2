/*
 * Marker type for the category repository; it declares no operations.
 */
package com.renridor.database.seriescat;

public interface SeriesCatRepository {

}
