/*
 * Declares a package-private class with no members or behavior.
 */
package com.renridor.activities;

class EmptyStub {
}
