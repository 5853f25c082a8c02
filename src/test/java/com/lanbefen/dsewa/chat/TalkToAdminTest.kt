/*
 * Checks the admin chat screen under Robolectric. A user sends a text, then a cropped photo with a
 * caption, then another text. Each message must come back over the socket and appear in the list
 * with the right text and image visibility. The socket address is passed through a system property
 * before the activity is built, and the activity's private socket is read by reflection so the
 * test can wait until it connects. A second activity instance then checks that all three messages
 * are reloaded as history.
 */
package com.lanbefen.dsewa.chat

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.ui.activity.TalkToAdminActivity
import com.lanbefen.dsewa.wallet.backend
import com.lanbefen.dsewa.wallet.children
import com.lanbefen.dsewa.wallet.laidOut
import com.lanbefen.dsewa.wallet.pickPhoto
import com.lanbefen.dsewa.wallet.settle
import com.lanbefen.dsewa.wallet.signIn
import com.lanbefen.dsewa.wallet.text
import com.lanbefen.dsewa.wallet.waitFor
import com.theartofdev.edmodo.cropper.CropImageActivity
import io.socket.client.Socket
import backend.socketUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TalkToAdminTest {

    @After
    fun tearDown() = settle()

    /** Crops the picked photo in the cropper the screen started, and hands its result back. */
    private fun crop(activity: Activity) {
        // The screen starts the cropper for a result, so that request's intent is used to build
        // the cropper activity.
        val request = shadowOf(activity).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, request.intent).setup().get()
        val buttons = ArrayList<View>()
        cropper.window.decorView.findViewsWithText(buttons, "Crop", View.FIND_VIEWS_WITH_TEXT)
        // single() fails the test unless exactly one view carries the Crop label.
        buttons.single().performClick()
        // Returns the cropper's own result code and intent to the chat screen, as the platform
        // would when the cropper finishes.
        shadowOf(activity).receiveResult(request.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
    }

    @Test
    fun sentTextAndPhotoComeBackOnTheUsersSocketEventAndStayInTheHistory() {
        // Set before the activity is created, so the screen sees this URL when it builds its
        // socket.
        System.setProperty("socket.url", backend().socketUrl)
        signIn("9822000001")
        val chat = Robolectric.buildActivity(TalkToAdminActivity::class.java).setup().get()
        // mSocket is private, so it is read by reflection. Waiting for connected() keeps the first
        // send from going out before the socket is up.
        val socket = TalkToAdminActivity::class.java.getDeclaredField("mSocket").apply { isAccessible = true }.get(chat) as Socket
        waitFor("the socket") { socket.connected() }
        val list = chat.findViewById<RecyclerView>(R.id.rv_chats)
        chat.findViewById<EditText>(R.id.et_comment).setText("hello admin")
        chat.findViewById<View>(R.id.et_send).performClick()
        // The list is expected to grow only when the server pushes the message back, so the count
        // confirms the round trip.
        waitFor("the pushed message") { list.adapter!!.itemCount == 1 }

        chat.findViewById<View>(R.id.iv_attachment).performClick()
        pickPhoto(chat)
        crop(chat)
        // The image preview card shows once a cropped photo is attached.
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.cv_image).visibility)
        chat.findViewById<EditText>(R.id.et_comment).setText("my receipt")
        chat.findViewById<View>(R.id.et_send).performClick()
        waitFor("the photo message") { list.adapter!!.itemCount == 2 }
        // The preview is hidden again after the photo message is sent, so the next text goes out
        // with no file attached.
        assertEquals(View.GONE, chat.findViewById<View>(R.id.cv_image).visibility)
        chat.findViewById<EditText>(R.id.et_comment).setText("thank you") // sent after the photo, with no file
        chat.findViewById<View>(R.id.et_send).performClick()
        waitFor("the text after the photo") { list.adapter!!.itemCount == 3 }
        laidOut(chat)
        val rows = list.children()
        // Messages are displayed with the first letter capitalized, so the input "hello admin"
        // shows as "Hello admin".
        assertEquals(listOf("Hello admin", "My receipt", "Thank you"), rows.map { it.text(R.id.tv_message1) })
        // Only the middle row, the photo message, shows an image.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.iv_image1).visibility })

        // A fresh activity must load the same three messages from the history without sending
        // anything.
        val again = Robolectric.buildActivity(TalkToAdminActivity::class.java).setup().get()
        waitFor("the history") { again.findViewById<RecyclerView>(R.id.rv_chats).adapter!!.itemCount == 3 }
    }
}
