// Stand-in for com.ctetin.expandabletextviewlibrary.ExpandableTextView (by ctetin), which Maven Central does not
// serve: a TextView that shows the first ep_max_line lines (4 by default) of its content, ending in an ellipsis,
// and shows all of it, or collapses it again, when tapped.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.welledor.huanhuan.R;

public class ExpandableTextView extends AppCompatTextView {

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private final int collapsedLines;
    private boolean expanded;
    private OnExpandOrContractClickListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int lines = 4;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
            lines = a.getInt(R.styleable.ExpandableTextView_ep_max_line, lines);
            a.recycle();
        }
        collapsedLines = lines;
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(collapsedLines);
        setOnClickListener(v -> toggle());
    }

    /** Shows content collapsed to its first lines. */
    public void setContent(String content) {
        expanded = false;
        setMaxLines(collapsedLines);
        setText(content);
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        this.listener = listener;
    }

    private void toggle() {
        if (!expanded && !isCut()) {
            return;
        }
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
        if (listener != null) {
            listener.onClick(expanded ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT);
        }
    }

    /** True when the collapsed text hides some of the content. */
    private boolean isCut() {
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() == 0) {
            return false;
        }
        int last = layout.getLineCount() - 1;
        return layout.getLineCount() > collapsedLines || layout.getEllipsisCount(last) > 0;
    }
}
