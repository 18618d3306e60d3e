/*
 * Marker interface with no members; implementations are cast to HandlerHolder where used.
 */
package app.ocr.request;

public interface RequestTarget {
}
