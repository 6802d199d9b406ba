// Stand-in for com.ctetin.expandabletextviewlibrary.app.StatusType (ExpandableTextView by ctetin), which Maven
// Central does not serve: whether an ExpandableTextView shows all of its text or only its first lines.
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}
