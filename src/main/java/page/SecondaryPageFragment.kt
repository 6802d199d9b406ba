package page

import androidx.fragment.app.Fragment

/**
 * The page the settings row secondaryPageItem opens (ui/main/mine/setting/SettingFragment). No code of
 * that page survives, so it opens as an empty page.
 */
class SecondaryPageFragment : Fragment()
