// Stand-in for RichText 3.x (com.zzhoujay.richtext): RichType.
package com.zzhoujay.richtext;

/** The kind of source text. */
public enum RichType {
    html,
    markdown
}
