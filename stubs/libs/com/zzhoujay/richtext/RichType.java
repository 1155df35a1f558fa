// Stand-in for RichText (com.zzhoujay.richtext), not served here: only the members this app calls.
package com.zzhoujay.richtext;

/** Markup of the source text. */
public enum RichType {
    html
}
