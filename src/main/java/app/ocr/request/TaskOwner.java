/*
 * Marker interface with no members; owners are cast to FrameworkEventBridge where used.
 */
package app.ocr.request;

public interface TaskOwner {
}
