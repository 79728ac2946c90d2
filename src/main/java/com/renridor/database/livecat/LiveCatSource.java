/*
 * An empty interface with no members, which LiveCatRepository declares.
 */
package com.renridor.database.livecat;

public interface LiveCatSource {
}
