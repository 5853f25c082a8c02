/*
 * Shows the logged-in user's profile and lets them replace the profile picture. After the view
 * exists, a LiveData observer from ProfileViewModel fills the name, contact, role, address and
 * photo views. Tapping the edit icon starts the image picker with this fragment as listener, and a
 * picked image is sent to the cropper. The crop result arrives in onActivityResult, and its file
 * path goes to viewModel.updateProfile. The view model reports progress and outcome back through
 * the ProfileListener callbacks, which hide or show progress, messages, or log the user out.
 */
package com.lanbefen.dsewa.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.responses.transactionresponse.TransactionDetails
import com.lanbefen.dsewa.databinding.FragmentProfileBinding
import com.lanbefen.dsewa.ui.activity.EditProfileActivty
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listener.ProfileListener
import com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.pickImage
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.theartofdev.edmodo.cropper.CropImage
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class ProfileFragment : BaseFragment(), KodeinAware, ProfileListener, DateImageListener {

    private lateinit var binding: FragmentProfileBinding
    private lateinit var viewModel: ProfileViewModel
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    private val NAMETAG: String = ProfileFragment::class.java.getSimpleName()

    companion object {
        // Points at the most recently created instance and is first assigned in onViewCreated, so
        // reading it before any view has been created throws UninitializedPropertyAccessException.
        lateinit var mProfileFragment: ProfileFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        viewModel = ViewModelProvider(this, factory).get(ProfileViewModel::class.java)
        // Must be set before any view-model work starts, because the listener callbacks at the end
        // of this class are how results come back.
        viewModel.authListener = this
        binding.viewmodel = viewModel
        // Lets the layout's data-binding expressions observe LiveData on the view model.
        binding.lifecycleOwner = this
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mProfileFragment = this

        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed,
        // and a null user leaves every view unchanged.
        viewModel.getLoggedInUser().observe(viewLifecycleOwner, Observer { user ->

            user?.let {

                printLog(NAMETAG, Gson().toJson(it))

                if (user.name != null) {
                    binding.tvUserName.text = user.name.toString()
                }

                if (user.email != null) {
                    binding.tvUserEmail.text = user.email.toString()
                }

                if (user.mobile != null) {
                    binding.tvUserMobile.text = user.mobile.toString()
                }

                if (user.role != null) {
                    binding.tvDealerName.text = user.role.capitalize().toString()
                }

                // Joins the non-empty parts with ", ". For example, address "12 Main", city "Pune"
                // and pincode "411001" give "12 Main, Pune, 411001".
                var address = ""

                //Set Address
                if (user.address != null && user.address.isNotEmpty()) {
                    address += user.address.toString()
                }

                //Set Address
                if (user.city != null && user.city.isNotEmpty()) {
                    address += ", " + user.city.toString()
                }

                if (user.district != null && user.district.isNotEmpty()) {
                    address += ", " + user.district.toString()
                }

                if (user.state != null && user.state.isNotEmpty()) {
                    address += ", " + user.state.toString()
                }

                if (user.country != null && user.country.isNotEmpty()) {
                    address += ", " + user.country.toString()
                }

                if (user.pincode != null && user.pincode.isNotEmpty()) {
                    address += ", " + user.pincode.toString()
                }
                // Without a street address the first part added starts with ", ". For example,
                // city "Pune" and state "MH" build ", Pune, MH", which becomes "Pune, MH" here.
                if (user.address.isNullOrEmpty()) address = address.removePrefix(", ")

                // The location row and its divider are only shown when some part is present;
                // otherwise they keep their layout visibility.
                if (address.isNotEmpty()) {
                    binding.tvUserLocation.text = address.toString()
                    binding.rlUserLocation.visibility = View.VISIBLE
                    binding.viewLocation.visibility = View.VISIBLE
                }


                //Set User Image
                if (user.profile_pic != null && user.profile_pic.isNotEmpty()) {
                    // The stored picture is a relative path, appended to
                    // AppConstants.imageBaseUrl. The placeholder spinner is shown while loading,
                    // and a user icon is shown if loading fails.
                    Glide.with(getContext()!!)
                        .load(AppConstants.imageBaseUrl + user.profile_pic)
                        .placeholder(getGlideProgress(getContext()!!))
                        .error(R.drawable.ic_user_placeholder)
                        .into(binding.ivUserImage)
                }


            }

        })

        binding.ivEdit.setOnClickListener {
            // Passes this fragment as the listener, so the chosen image comes back through
            // onIMageSelected.
            pickImage(requireActivity(), this, true)
        }

        binding.ivBackEnd.setOnClickListener {

            val returnIntent = Intent(requireContext(), EditProfileActivty::class.java)
            startActivity(returnIntent)

        }


    }


    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
        // The crop screen is started on the host activity, not on the fragment.
        CropImage.activity(fileUri).start(requireActivity()) //to show crop
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
    }

    override fun onTimeSelected(format: String) {

    }

    override fun onDateSelected(date: String) {

    }

    override fun onGetTranactionDetail(details: TransactionDetails) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        printLog("onActivityResult -> ", "  " + requestCode + "  " + resultCode + "  " + data)
        when (requestCode) {

            // Reads the crop outcome from the returned intent. A successful result gives a file
            // Uri, and result code 204 carries an error that is shown as a toast.
            203 -> {

                val result = CropImage.getActivityResult(data)
                when (resultCode) {

                    Activity.RESULT_OK -> {

                        val resultUri = result.uri
                        // The !! throws if the cropped Uri has no path.
                        setImage(resultUri.path!!)
                    }

                    204 -> {
                        showToastMessage(result.error.toString())
                    }

                }

            }
        }


        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setImage(image: String) {
        printLog("setImage -> ", "  " + image)
        // Uploads the picture from a local file path. Progress and errors come back through
        // onStarted, onFailure and onSuccess.
        viewModel.updateProfile(image, requireContext())

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the host's bottom bar is updated again after
        // going back from EditProfileActivty.
        getHomeInstance().setBottomTextColor(2)
    }

    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, requireContext())
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    override fun onStarted() {
        showProgress(true)
    }

    /**
     * Shows the message before asking the home screen to log out.
     */
    override fun onLogOutError(message: String) {
        hideProgress()
        showToastMessage(message)
        getHomeInstance().LogOut()
    }

    override fun onSuccess(user: User) {

        hideProgress()
    }

    override fun onPdfGenerated(pdfurl: String, subpath: String) {
        hideProgress()
    }

}
