/*
 * Package-private class with no state and only an empty constructor.
 */
package com.renridor.utils;

class EmptyPlaceholder {
    EmptyPlaceholder() {
    }
}
