/*
 * Holds one set of app-wide settings as a mutable data class: agreement texts, contact and page
 * URLs, upgrade details, assorted tips, a few flags and counters, and nested DailySign, ShareInfo
 * and HomeTab values. Text fields default to empty strings, the counter to 0, flags to false and
 * the nested objects to null.
 */
package com.welledor.huanhuan.data

/**
 * Every parameter has a default, so APPConfig() builds with no arguments. Every type is nullable,
 * so readers must still handle null even where the default is not.
 */
data class APPConfig(
    var payment_agreement: String? = "",
    var privacy_agreement: String? = "",
    var user_agreement: String? = "",
    var kefu_contact_url: String? = "",
    var creator_url: String? = "",
    var wallet_url: String? = "",
    var welfare_center_url: String? = "",
    var coin_url: String? = "",
    var official_qq: String? = "",
    var upgrade_description: String? = "",
    var upgrade_url: String? = "",
    var mine_phantom_tips: String? = "",
    var teenage_mode_tip: String? = "",
    var share_activity_deadline: String? = "",
    var share_url: String? = "",
    var electricity_exhaust_tip: String? = "",
    var trigger_conversation_round_total: Int? = 0,
    var narration_instruction_url: String? = "",
    var word_explain_instruction_url: String? = "",
    var ai_memory_instruction_url: String? = "",
    var kefu_qrcode: String? = "",
    var official_email: String? = "",
    var version: String? = "",
    var is_upgrade: Boolean? = false,
    var is_open_recommend_reply: Boolean? = false,
    var user_daily_login_award_dashboard: DailySign? = null,
    var ai_model_tips: List<ShareInfo>? = null,
    var unsubscribe_account_instruction: String? = "",
    var unsubscribe_account_popup_tip: String? = "",
    var unsubscribe_account_reason_list: List<HomeTab>? = null,
    var ai_mode_name: String? = "",
    var ai_model_registration: String? = "",
)
