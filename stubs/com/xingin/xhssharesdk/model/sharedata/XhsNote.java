// Stand-in for the Xiaohongshu share SDK (com.xingin.xhssharesdk.model.sharedata.XhsNote, not on Maven Central):
// a note to share.
package com.xingin.xhssharesdk.model.sharedata;

public class XhsNote {
}
