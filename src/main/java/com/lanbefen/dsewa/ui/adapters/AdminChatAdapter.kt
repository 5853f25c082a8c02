/*
 * Shows chat messages in a RecyclerView and filters them by message text. `setAppList` points both
 * the full list and the shown list at the same caller-owned list. The filter then swaps the shown
 * list for a new subset, or back to the full list. `bind` compares each sender id's text with the
 * value from `setUserId` to decide which of two layouts (`llUser` or `llAdmin`) a message uses. So
 * `setUserId` must be called before rows are bound. Avatars and attachments load through
 * `CommentListener.onLoadImage`, and tapping an attachment opens it full size.
 */
package com.lanbefen.dsewa.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.Chatdata
import com.lanbefen.dsewa.databinding.ItemAdminChatBinding
import com.lanbefen.dsewa.ui.listener.CommentListener
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.getDayAgoTime
import com.lanbefen.dsewa.util.hide
import com.lanbefen.dsewa.util.isValidString
import com.lanbefen.dsewa.util.show
import com.lanbefen.dsewa.util.showImageFullSizeString
import java.util.Locale

class AdminChatAdapter(
    val context: Context,
    val listener: CommentListener,
) :
    RecyclerView.Adapter<AdminChatAdapter.vHolder>(), Filterable {
    /**
     * Full, unfiltered messages, and the source that every filter pass reads from.
     */
    private var groceryList = ArrayList<Chatdata>()
    /**
     * Rows actually shown: item count and binding both read this list. After `setAppList` it is
     * the same object as `groceryList` until a filter result is published.
     */
    private var contactListFiltered = ArrayList<Chatdata>()
    /**
     * Compared in `bind` with each sender id's text to choose which side a message appears on.
     */
    private var strUserId: String = ""

    /**
     * Stores the reference, not a copy, in both fields. This also drops any active filter, and
     * `notifyDataSetChanged` rebinds every visible row.
     */
    fun setAppList(groceryProductsModel: ArrayList<Chatdata>) {
        groceryList = groceryProductsModel
        contactListFiltered = groceryProductsModel
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): vHolder {
        val rowItemJobsBinding = ItemAdminChatBinding.inflate(LayoutInflater.from(context), parent, false)
        return vHolder(rowItemJobsBinding)
    }

    override fun onBindViewHolder(holder: vHolder, position: Int) {
        val appInfo: Chatdata = contactListFiltered[position]
        holder.bind(appInfo)
    }

    override fun getItemCount(): Int {
        return contactListFiltered.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * `performFiltering` runs on a worker thread. `publishResults` runs on the UI thread, which is
     * the only place the shown list is replaced.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query returns `groceryList` itself, which restores the full list.
                // Otherwise both sides are lowercased, so the query "Hi" matches "oh hi there".
                // Messages with a null text never match.
                val filteredResult = if (charString.isEmpty()) {
                    groceryList
                } else {
                    val filteredList = ArrayList<Chatdata>()
                    for (appInfo in groceryList) {
                        // case-insensitive match on the message text
                        if (appInfo.message?.lowercase(Locale.getDefault())?.contains(
                                charString.lowercase(
                                    Locale.getDefault()
                                )
                            ) == true
                        ) {
                            filteredList.add(appInfo)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredResult
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Unchecked cast; `performFiltering` only ever stores an `ArrayList<Chatdata>`
                // here.
                contactListFiltered = filterResults.values as ArrayList<Chatdata>
                notifyDataSetChanged()
            }
        }
    }

    inner class vHolder(var rowItemJobsBinding: ItemAdminChatBinding) :
        RecyclerView.ViewHolder(rowItemJobsBinding.root) {
        fun bind(appInfo: Chatdata) {
            // Avatar URL is `imageBaseUrl` plus the sender's `profile_pic`. The else branch sets
            // the placeholder so a reused holder doesn't keep the previous row's picture.
            if (appInfo.sender != null && isValidString(appInfo.sender?.profile_pic)) {
                listener.onLoadImage(
                    AppConstants.imageBaseUrl + appInfo.sender!!.profile_pic!!,
                    rowItemJobsBinding.ivUser1
                )
            } else {
                rowItemJobsBinding.ivUser1.setImageResource(R.drawable.ic_user_placeholder)
            }
            // Both message views get the same text because only one of `llAdmin` or `llUser` is
            // visible. The text is cleared when invalid so a recycled row shows no stale message.
            if (isValidString(appInfo.message)) {
                rowItemJobsBinding.tvMessage.text = appInfo.message!!.capitalize()
                rowItemJobsBinding.tvMessage1.text = appInfo.message!!.capitalize()
            } else {
                rowItemJobsBinding.tvMessage.text = ""
                rowItemJobsBinding.tvMessage1.text = ""
            }
            if (!appInfo.created_at.isNullOrEmpty()) {
                // One relative-time string from `getDayAgoTime` is written to both date views.
                val x = getDayAgoTime(appInfo.created_at!!, true).toString()
                rowItemJobsBinding.tvPostedDate.text = x
                rowItemJobsBinding.tvPostedDate1.text = x
            } else {
                rowItemJobsBinding.tvPostedDate.text = ""
                rowItemJobsBinding.tvPostedDate1.text = ""
            }

            // A sender id whose text equals `strUserId` goes on the user side with `ivImage1`;
            // every other message, including one with no sender, goes on the admin side with
            // `ivImage`. The attachment view on the chosen side is shown only when `file` is
            // valid.
            if (appInfo.sender != null && appInfo.sender!!.id.toString() == strUserId) {
                rowItemJobsBinding.llAdmin.hide()
                rowItemJobsBinding.llUser.show()
                if (appInfo.file != null && isValidString(appInfo.file)) {
                    rowItemJobsBinding.ivImage1.show()
                    listener.onLoadImage(
                        AppConstants.imageBaseUrl + appInfo.file,
                        rowItemJobsBinding.ivImage1
                    )
                } else {
                    rowItemJobsBinding.ivImage1.hide()
                }
            } else {
                rowItemJobsBinding.llAdmin.show()
                rowItemJobsBinding.llUser.hide()
                if (appInfo.file != null && isValidString(appInfo.file)) {
                    rowItemJobsBinding.ivImage.show()
                    listener.onLoadImage(
                        AppConstants.imageBaseUrl + appInfo.file,
                        rowItemJobsBinding.ivImage
                    )
                } else {
                    rowItemJobsBinding.ivImage.hide()
                }
            }

            // Listeners are set again on every bind, replacing the old ones, so a tap opens this
            // row's file. A tap on a row without a valid file does nothing.
            rowItemJobsBinding.ivImage.setOnClickListener {
                if (isValidString(appInfo.file)) {
                    showImageFullSizeString(AppConstants.imageBaseUrl + appInfo.file,context)
                }
            }
            rowItemJobsBinding.ivImage1.setOnClickListener {
                if (isValidString(appInfo.file)) {
                    showImageFullSizeString(AppConstants.imageBaseUrl + appInfo.file,context)
                }
            }
        }
    }

    /**
     * Affects only rows bound afterwards; already visible rows keep their side until rebound.
     */
    fun setUserId(mUserId: String) {
        strUserId = mUserId;
    }
}
