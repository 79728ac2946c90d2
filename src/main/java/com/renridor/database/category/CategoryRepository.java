/*
 * Marker interface with no methods, implemented by the category repository.
 */
package com.renridor.database.category;

public interface CategoryRepository {
}
