package com.lanbefen.dsewa.ui.fragment

import androidx.lifecycle.Observer

import com.lanbefen.dsewa.data.db.entities.User

/**
 * Each user value is ignored, because the body is empty.
 */
private object RemittanceRegisterThreeFragmentOnViewCreated1 : Observer<User?> {
    override fun onChanged(user: User?) {
    }

}
