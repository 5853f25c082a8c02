package com.lanbefen.dsewa.ui.fragment

import android.view.View

import com.lanbefen.dsewa.ui.activity.RemittanceRegisterActivity

private object RemittanceRegisterThreeFragmentOnViewCreated2 : View.OnClickListener {
    override fun onClick(it: View?) {
        // The safe call skips navigation when cspRegisterActivity is null; the fragment tag is
        // empty.
        RemittanceRegisterActivity.cspRegisterActivity?.replaceFragment(RemittanceRegistertwoFragment(), "")

    }

}
