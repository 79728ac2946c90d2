package com.renridor.database.vod;

/**
 * Thrown when a query for a single row finds none (what Room's rxjava2 artifact, not served here, throws for an
 * empty Single).
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
