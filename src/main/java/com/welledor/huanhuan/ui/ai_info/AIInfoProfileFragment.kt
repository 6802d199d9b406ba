package com.welledor.huanhuan.ui.ai_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.util.DimenUtil as DensityUtil

/**
 * First page of the AI info pager: the role description, the relation with the user, the ad text,
 * the tags and the usage note, each on its own paragraph; blank parts are left out.
 */
class AIInfoProfileFragment : Fragment() {

    companion object {
        fun newInstance(desc: String?, relation: String?, ad: String?, tags: String?, usage: String?) = AIInfoProfileFragment().apply {
            arguments = bundleOf("desc" to desc, "relation" to relation, "ad" to ad, "tags" to tags, "usage" to usage)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = DensityUtil.dp2px(16f)
        val text = TextView(inflater.context).apply {
            setPadding(padding, padding, padding, padding)
            text = listOf("desc", "relation", "ad", "tags", "usage")
                .mapNotNull { arguments?.getString(it) }
                .filter { it.isNotBlank() }
                .joinToString("\n\n")
        }
        return ScrollView(inflater.context).apply { addView(text) }
    }
}
