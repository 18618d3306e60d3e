package com.elnovio.baselib.widget;

/**
 * Chart kind, one of the two listed.
 */
public enum LineType {
	LINE_GRAPH, //折线图
	BAR_CHART //柱形图
}
