// Stand-in for RichText (com.zzhoujay.richtext), not served here: only the members this app calls.
package com.zzhoujay.richtext;

/** What is kept between renders of the same text; none keeps nothing. */
public enum CacheType {
    none
}
