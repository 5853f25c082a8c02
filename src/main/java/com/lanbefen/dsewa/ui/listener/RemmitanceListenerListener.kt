/*
 * Remittance form callbacks: static data, bank and branch lists, beneficiary selection and
 * deletion, customer check results, PIN verification, and progress or failure signals.
 */
package com.lanbefen.dsewa.ui.listener

import android.widget.ImageView
import com.lanbefen.dsewa.data.responses.bankdata.BankData
import com.lanbefen.dsewa.data.responses.branchdata.BranchData
import com.lanbefen.dsewa.data.responses.checkcustomer.BeneficiaryData
import com.lanbefen.dsewa.data.responses.checkcustomer.CheckCustomerResponse
import com.lanbefen.dsewa.data.responses.remittancestatic.RemittanceStaticData
import java.util.ArrayList

interface RemmitanceListenerListener {
    fun onCategoryClick(position: Int)
    fun onStarted()
    fun onSuccess()
    fun onLoadImage(image: String, imageView: ImageView)
    fun onFailure(message: String)
    fun onGetStaticData(data: RemittanceStaticData)
    fun onFailureMessage(message: String)
    fun ongetBank(banks: ArrayList<BankData>)
    fun ongetBranch(branches: ArrayList<BranchData>)
    /**
     * Deletion identifies the beneficiary by an id string, whereas selection hands over the whole
     * BeneficiaryData.
     */
    fun onClickDeleteBenaficary(id: String)
    fun onBeneficiaryClick(beneficiaryData: BeneficiaryData)
    /**
     * Receives the full CheckCustomerResponse rather than a single unpacked field.
     */
    fun onCustomerChecked(data: CheckCustomerResponse)
    fun onPinVerified()
}
