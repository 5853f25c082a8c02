/*
 * A chat screen where the user talks with an admin. Past messages are loaded once through
 * viewModel.getChatHistory, and new ones arrive on a Socket.IO event named after the user id. Both
 * sources write into the shared mCommentList, which is handed whole to AdminChatAdapter after each
 * change. Outgoing text, plus an optional cropped image stored in strImage, is posted as a
 * multipart map through viewModel.sendMessage. An image gets attached through pickImage,
 * onIMageSelected, CropImage, onActivityResult and then setImage, and the socket connected in
 * onCreate is unregistered and disconnected in onDestroy.
 */
package com.lanbefen.dsewa.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lanbefen.dsewa.AppApplication
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.Chatdata
import com.lanbefen.dsewa.databinding.ActivityTalkToAdminBinding
import com.lanbefen.dsewa.ui.adapters.AdminChatAdapter
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.CommentListener
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listeners.OnClickDialogOption
import com.lanbefen.dsewa.ui.listeners.UtilListener
import com.lanbefen.dsewa.ui.viewmodel.MainViewModel
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.NoInternetException
import com.lanbefen.dsewa.util.hide
import com.lanbefen.dsewa.util.hideKeyboard
import com.lanbefen.dsewa.util.isValidString
import com.lanbefen.dsewa.util.getGlideProgress
import com.lanbefen.dsewa.util.pickImage
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.show
import com.lanbefen.dsewa.util.toText
import com.theartofdev.edmodo.cropper.CropImage
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class TalkToAdminActivity : BaseActivity(), KodeinAware, CommentListener, UtilListener,
        OnClickDialogOption, DateImageListener {
    private lateinit var binding: ActivityTalkToAdminBinding
    private lateinit var appInstance: AppApplication
    private lateinit var viewModel: MainViewModel
    override val kodein by kodein()

    var FRAGMENTTAG: String = TalkToAdminActivity::class.java.simpleName

    private val factory: MainViewModelFactory by instance<MainViewModelFactory>()

    private lateinit var mComentAdapter: AdminChatAdapter
    private var lightBlack = 0
    /**
     * Used by filterTextWatcher to colour the strReplyTo prefix.
     */
    private var accentColor = 0
    private var redColor = 0

    /**
     * Holds the text read from etComment when Send is tapped.
     */
    private var strMessage = ""

    /**
     * History from hitApi is inserted at the front of this list and socket messages are appended
     * to it; both run on the main thread.
     */
    var mCommentList = ArrayList<Chatdata>()

    private var strUserId = ""
    private var mStrName = ""
    private var isLoadingItems = false
    private var isLastPage = false
    private var page = 1
    private var isFirstTime = true
    private var from="comment"
    private var  strSelectedCommentID=""
    /**
     * The prefix that filterTextWatcher keeps at the start of etComment.
     */
    private var  strReplyTo=""
    private  var type="add"
    /**
     * The socket event name for this user, set in onCreate before the listener is registered and
     * reused in onDestroy to unregister it; for example, user id 42 gives "fox_42".
     */
    private var SocketUrl = ""

    /**
     * Stays null if the setup in onCreate's try block throws before IO.socket returns.
     */
    private var mSocket: Socket? = null

    /**
     * Local path of the cropped image waiting to be sent. It is cleared by the clear button or by
     * a successful send.
     */
    private var strImage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_talk_to_admin
        )

        viewModel = ViewModelProvider(this, factory).get(MainViewModel::class.java)

        // Read first because SocketUrl and the adapter's setUserId both depend on it.
        strUserId = viewModel.getStringValue(AppConstants.USER_ID)
        mStrName=viewModel.getStringValue("name")
        binding.tvMainInstruction.text="Hi, "+mStrName+" Namaste!!! Welcome to Dsewa service , May I help you ?"
        appInstance = (application as AppApplication)
        lightBlack = ContextCompat.getColor(this, R.color.colorCommentIcon)
        accentColor = ContextCompat.getColor(this, R.color.colorAccent)
        redColor = ContextCompat.getColor(this, R.color.text_color_red)

        SocketUrl="fox_"+strUserId

        binding.tvTitle.text = getString(R.string.talk_to_admin)

        mComentAdapter = AdminChatAdapter(this, this)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.rvChats.layoutManager = manager
        // Stacking from the end fills the list from the bottom, so the newest messages sit next to
        // the input field.
        manager.stackFromEnd = true

        binding.rvChats.adapter = mComentAdapter
        mComentAdapter.setUserId(strUserId)
        binding.etComment.addTextChangedListener(filterTextWatcher)

        // The language radio buttons send their own label as a chat message. The b check limits
        // this to selection, and isPressed limits it to a user tap, so a programmatic check sends
        // nothing. A pending image goes along with the label.
        binding.rbHindi.setOnCheckedChangeListener { compoundButton, b ->
            if (b){
                if (compoundButton.isPressed){
                    var tringlang=binding.rbHindi.text.toString()
                    showProgress(false)
                    sendMessage(tringlang)
                }
            }
        }

        binding.rbNepali.setOnCheckedChangeListener { compoundButton, b ->
            if (b){
                if (compoundButton.isPressed){
                    var tringlang=binding.rbNepali.text.toString()
                    showProgress(false)
                    sendMessage(tringlang)

                }
            }
        }
        binding.rbEnglish.setOnCheckedChangeListener { compoundButton, b ->
            if (b){
                if (compoundButton.isPressed){
                    var tringlang=binding.rbEnglish.text.toString()
                    showProgress(false)
                    sendMessage(tringlang)

                }
            }
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.ivAttachment.setOnClickListener {
            // The picked image comes back through onIMageSelected.
            pickImage(this,this,true)
        }
        binding.ivClearImage.setOnClickListener {
            strImage=""
            binding.cvImage.hide()
        }

        // The history request starts before the socket is set up, so live messages may arrive
        // first; hitApi inserts history ahead of them.
        hitApi()

        binding.etSend.setOnClickListener {
            strMessage = binding.etComment.toText()
            // Blank input only shows a prompt, so an attached image cannot be sent without text.
            if (isValidString(strMessage)){
            sendMessage(strMessage)
            }else{
                showMessage(getString(R.string.type_a_message))

            }

        }


        try {
            val opts = IO.Options()
            opts.transports =
                arrayOf("polling", "poll", "requestHeaders", "responseHeaders", "drain")
            mSocket = IO.socket(AppConstants.socketUrl, opts)

            // These connection callbacks only log; they neither retry nor update the UI.
            mSocket!!.on(Socket.EVENT_CONNECT) { args -> Log.e("EVENT_CONNECT ", "Connected") }
            mSocket!!.on(Socket.EVENT_DISCONNECT) { args -> Log.e("EVENT_DISCONNECT ", Gson().toJson(args)) }
            mSocket!!.on(Socket.EVENT_CONNECT_ERROR) { args -> Log.e("EVENT_CONNECT_ERROR ", Gson().toJson(args)) }

            mSocket!!.connect()

            printLog("Main Url ", "  ->   $SocketUrl")
            // Messages for this user arrive on the SocketUrl event and are handled by
            // onNewMessage.
            mSocket!!.on(SocketUrl, onNewMessage)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }




    }

    override fun onDestroy() {
        // If mSocket is null, the !! throws inside the try, the catch logs it, and super.onDestroy
        // still runs.
        try {
            mSocket!!.off(SocketUrl, onNewMessage)
            mSocket!!.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * A relative path is prefixed with IMAGE_BASE_URL, while a value starting with "http" is
     * loaded as is; for example, "u/a.jpg" becomes IMAGE_BASE_URL + "u/a.jpg". The error drawable
     * shows if loading fails.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        var image=image
        image=if (image.startsWith("http")){
            image
        }else{
            AppConstants.IMAGE_BASE_URL+image
        }
        Glide.with(this)
            .load(image)
            .placeholder(getGlideProgress(this))
            .error(R.drawable.ic_user_placeholder)
            .into(imageView)
    }

    /**
     * Builds a multipart map that always has a "message" part and has a file part only for a local
     * image path, then posts it. Send is disabled for the whole request and re-enabled afterwards,
     * because every exception is caught.
     */
    private fun sendMessage(msg: String){

        var body:RequestBody?=null
        val files=File(strImage)
        val image_path= Uri.parse(strImage)

        if (isValidString(strImage) && !strImage.startsWith("http")){
            // The MIME type comes from contentResolver.getType; when it returns null, the part is
            // created with a null media type.
            val type: String? = contentResolver.getType(image_path)
            var media_type: MediaType? =null
            if (type!=null){
                media_type=type.toMediaTypeOrNull()
            }
            body=RequestBody.create(media_type,files)
        }
        val map = HashMap<String,RequestBody>()

        // This is the same condition that created body above, so body is non-null whenever the !!
        // runs. For example, a file named crop.jpg gives the key file"; filename="crop.jpg" .
        if (isValidString(strImage) && !strImage.startsWith("http")){
            // The part name carries the file name for the multipart upload
            val key=  "file\"; filename=\"${files.name}\" "
            map[key]=body!!
        }

        binding.etSend.isEnabled=false
        map["message"] = msg.toRequestBody("multipart/form-data".toMediaTypeOrNull())


        lifecycleScope.launch {
            try {
                val response = viewModel.sendMessage(map)
                // A successful send only clears the attachment and the input. The message is not
                // added to mCommentList here; the list changes only in onNewMessage and hitApi.
                if (response.success) {
                    hideProgress()
                    strImage=""
                    binding.cvImage.hide()
                    binding.etComment.setText("")
                } else {
                    showMessage(response.message)
                }
            } catch (e: ApiException) {
                e.printStackTrace()
                showMessage(""+(e.message ?: ""))

            } catch (e: NoInternetException) {
                e.printStackTrace()
                showMessage(""+(e.message ?: ""))
            }
            catch (e: Exception) {
                e.printStackTrace()
                showMessage(""+(e.message ?: ""))
            }
            binding.etSend.isEnabled=true
        }

    }

    /**
     * Socket callbacks run off the main thread, so the list and view work is posted with
     * runOnUiThread. args[0] is expected to be a JSONObject whose "data" object parses into
     * Chatdata.
     */
    private val onNewMessage: Emitter.Listener = Emitter.Listener { args ->
        try{
            runOnUiThread {
                val data = args[0] as JSONObject
                if (data != null) {
                    try {
                        if (data.toString().isNotEmpty()) {
                            val mVideos = Gson().fromJson<Chatdata>(
                                data.getJSONObject("data").toString(), Chatdata::class.java)

                            // The whole list is passed again after each append, and the view
                            // scrolls to the last index; for example, 5 messages scroll to
                            // position 4.
                            mCommentList.add(mVideos)
                            mComentAdapter.setAppList(mCommentList)
                            if (!mCommentList.isEmpty()) {
                                binding.llStartUp.hide()
                                binding.rvChats.scrollToPosition(mCommentList.size - 1)

                            }else{
                                binding.llStartUp.show()
                            }
                        }
                    } catch (e: JSONException) {
                        // A payload without a "data" object throws JSONException here, and that
                        // message is dropped.
                        e.printStackTrace()
                    }
                }
            }

        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Loads the chat history once from onCreate.
     */
    private fun hitApi(){

        lifecycleScope.launch {
            try {
                val response = viewModel.getChatHistory()
                if (response.success) {
                    hideProgress()
                    if (response.data != null) {
                        val history=response.data?.history

                        if (!history.isNullOrEmpty()) {
                            binding.llStartUp.hide()
                            // The history is placed ahead of any socket messages already in the
                            // list, and later socket messages are appended to it.
                            mCommentList.addAll(0, history)
                            mComentAdapter.setAppList(mCommentList)

                        }else{
                            binding.llStartUp.show()
                        }
                    }

                } else {
                    showMessage(response.message!!)
                }
            } catch (e: ApiException) {
                e.printStackTrace()
                showMessage(""+(e.message ?: ""))

            } catch (e: NoInternetException) {
                e.printStackTrace()
                showMessage(""+(e.message ?: ""))
            }
            catch (e: Exception) {
                e.printStackTrace()
                showMessage(""+(e.message ?: ""))
            }
        }
    }





    /**
     * Each edit that leaves the field without the strReplyTo prefix replaces the whole text with
     * the prefix and a trailing space, then moves the cursor to the end.
     */
    private val filterTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (!charSequence.toString().startsWith(strReplyTo)) {
                val str: SpannableString = SpannableString(strReplyTo)
                str.setSpan(
                    ForegroundColorSpan(accentColor),
                    0,
                    strReplyTo.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // setText fires onTextChanged again, but the new text starts with the prefix, so
                // that nested call changes nothing.
                binding.etComment.setText(str.toString() + " ", TextView.BufferType.SPANNABLE)
                binding.etComment.setSelection(binding.etComment.getText().length)
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(editable: Editable) {}
    }

    override fun onBackPressed() {
        // The keyboard is hidden after super.onBackPressed, and any failure in doing so is only
        // logged.
        super.onBackPressed()
        try {
            hideKeyboard(this)
        }
        catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }

    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {

        // Starts the crop screen on the chosen image; its result comes back through
        // onActivityResult.
        CropImage.activity(fileUri).start(this)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        printLog("onActivityResult -> ", ("  " + requestCode + "  " + resultCode + "  " + data))
        // Only crop results are handled. On RESULT_OK the cropped file's path goes to setImage,
        // and on a crop error its text is shown. super still receives every request code.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {

                val resultUri = result.getUri()
                setImage(resultUri!!.path!!)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {

                val error = result.getError()
                showMessage(error.toString())
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * An invalid path is ignored. A valid path becomes the pending attachment, is previewed in
     * ivImage, and cvImage is shown.
     */
    private fun setImage(path: String){
         if (isValidString(path)){
             strImage=path
             printLog("strSelectedBanner", " ->  " + strImage)

        Glide.with(this)
                .load(strImage)
                .placeholder(getGlideProgress(this))
                .into(binding.ivImage)

            binding.cvImage.show()

        }
    }

    /**
     * The remaining listener callbacks are empty, so yes-clicks, date and time picks and the other
     * image callback do nothing on this screen.
     */
    override fun onClickYes() {

    }

    override fun onDateSelected(date: String) {
    }

    override fun onTimeSelected(format: String) {
    }

    override fun onImageSelected(image: String, mimeType: String, fileUri: Uri?) {
    }

}
