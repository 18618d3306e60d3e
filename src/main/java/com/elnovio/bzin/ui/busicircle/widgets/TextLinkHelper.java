/*
 * Finds web links in plain text with a regular expression and turns them into clickable spans.
 * obtainShowText wraps the text in a SpannableString, asks gatherLinks for the match positions,
 * and attaches a URLSpan to each range; gatherLinks can also be used on its own to get each URL's
 * text and offsets.
 */
package com.elnovio.bzin.ui.busicircle.widgets;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextLinkHelper {

    private static final String TAG = TextLinkHelper.class.getSimpleName();
    /**
     * Accepts http, https or rtsp followed by "://" and then either four dot-separated groups of
     * one to three digits or any run of letters, digits and the characters . _ ? % & + - = / #; a
     * space ends the match.
     */
    private static String WEB_REG = "(http|https|rtsp)://(([0-9]{1,3})\\.([0-9]{1,3})\\.([0-9]{1,3})\\.([0-9]{1,3})[A-Za-z0-9\\._\\?%&+\\-=/#]*|[A-Za-z0-9\\._\\?%&+\\-=/#]*)";
    public static final Pattern WEB_URL = Pattern.compile(WEB_REG, Pattern.CASE_INSENSITIVE);



    /**
     * Null input becomes an empty string, so the result is never null.
     */
    public static SpannableString obtainShowText(String orgText){

        if(orgText == null)
            orgText = "";

        SpannableString spannableInfo = new SpannableString(orgText);
        List<TextLinkHelper.LinkSpec> links = TextLinkHelper.gatherLinks(spannableInfo, TextLinkHelper.WEB_URL);

        if(links != null) {
            for (final TextLinkHelper.LinkSpec linkSpec : links) {
                // INCLUSIVE_EXCLUSIVE makes text inserted at a link's start join the link, while
                // text typed at its end stays outside it.
                spannableInfo.setSpan(new URLSpan(linkSpec.url){
                    @Override
                    public void onClick(View widget) {
                        super.onClick(widget);
                    }
                }, linkSpec.start, linkSpec.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableInfo;
    }


    public static final List<LinkSpec> gatherLinks(String s) {
        if(s == null)
            return null;

        SpannableString spannableString = new SpannableString(s);
        return gatherLinks(spannableString, WEB_URL);
    }

    public static final List<LinkSpec> gatherLinks(Spannable s, Pattern pattern) {
        ArrayList<LinkSpec> links = null;
        Matcher m = pattern.matcher(s);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            if (links == null)
                links = new ArrayList<LinkSpec>();
            LinkSpec spec = new LinkSpec();
            spec.url = s.subSequence(start, end).toString();
            spec.start = start;
            spec.end = end;
            links.add(spec);
        }
        return links;
    }

    public static class LinkSpec {
        public String url;
        public int start;
        public int end;
    }
}
