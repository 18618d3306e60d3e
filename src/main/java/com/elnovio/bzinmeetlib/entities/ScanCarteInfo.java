package com.elnovio.bzinmeetlib.entities;

/**
 * The fields a business-card scan (OCR) recognised, under the older module's name: the card
 * module's ScanCarteInfo.
 */
public class ScanCarteInfo extends com.elnovio.bizinv2.entities.ScanCarteInfo {
}
