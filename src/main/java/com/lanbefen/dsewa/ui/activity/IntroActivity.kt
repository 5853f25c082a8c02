package com.lanbefen.dsewa.ui.activity

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.databinding.ActivityIntroBinding
import com.lanbefen.dsewa.ui.adapters.IntroAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.IntroListener
import com.lanbefen.dsewa.ui.viewmodel.IntroViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.getIntroItem
import com.lanbefen.dsewa.util.showErrorMessage

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * First-run slides, started by LoginActivity on top of itself while "intro_required" is not
 * "false". "Get started" marks the intro as done and returns to the login screen; back only closes
 * it.
 */
class IntroActivity : BaseActivity(), IntroListener, KodeinAware {

    override val kodein: Kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private lateinit var viewModel: IntroViewModel
    private lateinit var binding: ActivityIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro)
        viewModel = ViewModelProvider(this, factory).get(IntroViewModel::class.java)
        binding.viewmodel = viewModel
        viewModel.authListener = this

        val introAdapter = IntroAdapter(this, this)
        binding.sliderView.setSliderAdapter(introAdapter)
        introAdapter.updateList(getIntroItem(this))

        binding.btnGetStarted.setOnClickListener {
            onSuccess()
        }
    }

    override fun onStarted() {
        showProgress(true)
    }

    /**
     * The intro is done: LoginActivity reads "false" and does not start it again.
     */
    override fun onSuccess() {
        viewModel.getPreference().setStringValue(AppConstants.INTRO_REQUIRED, "false")
        finish()
    }

    override fun onFailure(message: String) {
        hideProgress()
        showErrorMessage(message, this)
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }
}
