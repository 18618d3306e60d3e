package app.ocr.util;

/**
 * The OCR flow's log under its other package name; getInstance() is app.ocr.log.Logger's.
 */
public class Logger extends app.ocr.log.Logger {
}
