/*
 * Twenty-eight abstract callbacks through which a caller pushes lookup lists, selections, static
 * data, document uploads and transaction results back to one implementer. Lists arrive as
 * java.util.ArrayList and single picks as one item of the same type. Each lookup therefore pairs a
 * list callback with a click callback, for state, district, muncipality, bank and branch. No
 * member has a default body, so adding a member here forces every implementer to change.
 */
package com.lanbefen.dsewa.ui.listener

import android.widget.ImageView
import com.lanbefen.dsewa.data.responses.bankdata.BankData
import com.lanbefen.dsewa.data.responses.branchdata.BranchData
import com.lanbefen.dsewa.data.responses.calculation.CalculationData
import com.lanbefen.dsewa.data.responses.confirmtransaction.ConfirmTransactionResponse
import com.lanbefen.dsewa.data.responses.cspregister.CSPRegisterData
import com.lanbefen.dsewa.data.responses.cspregister.CSPRegisterResponse
import com.lanbefen.dsewa.data.responses.customerregister.CustomerRegisterResponse
import com.lanbefen.dsewa.data.responses.districtdata.DistrictData
import com.lanbefen.dsewa.data.responses.muncipality.MuncipalityData
import com.lanbefen.dsewa.data.responses.remittancedocumentdata.RemittanceDocumentData
import com.lanbefen.dsewa.data.responses.remittancestatic.DataOptions
import com.lanbefen.dsewa.data.responses.remittancestatic.RemittanceStaticData
import com.lanbefen.dsewa.data.responses.remittanceuploaddocument.UploadDocumentData
import com.lanbefen.dsewa.data.responses.sendremittance.SendRemittanceTransactionResponse
import com.lanbefen.dsewa.data.responses.statedata.StateData
import java.util.ArrayList

interface CSPListener {
    fun onLoadImage(image: String, imageView: ImageView)
    fun onCategoryClick(position: Int)
    fun onFailure(message: String)
    fun onStarted()
    fun onSuccess(data: CSPRegisterData)
    fun onPinVerified()
    fun onOptionClicked(data: DataOptions)
    fun onGetStaticData(data: RemittanceStaticData)
    fun onFailureMessage(message: String)
    fun onGetState(state: ArrayList<StateData>)
    /**
     * Receives a CustomerRegisterResponse, a type distinct from the CSPRegisterResponse that
     * onCSPRegistered receives.
     */
    fun onRemittanceUserRegistered(daUploadSingleDocumentData: CustomerRegisterResponse)
    fun onGetStaticDocumentData(data: ArrayList<RemittanceDocumentData>)
    fun onGetUpoadDocument(data: UploadDocumentData)
    /**
     * Delivers a list of RemittanceDocumentData, the same element type as onGetStaticDocumentData,
     * while onGetUpoadDocument gets a single UploadDocumentData.
     */
    fun onGetSingleDocumentUpload(daUploadSingleDocumentData: ArrayList<RemittanceDocumentData>)
    fun onStateClick(state: StateData)
    fun onDistrictClick(districct: DistrictData)
    fun onMUncipalityClick(muncipality: MuncipalityData)
    fun ongetMuncipality(muncipalites: ArrayList<MuncipalityData>)
    fun ongetDistrict(districct: ArrayList<DistrictData>)
    fun ongetBank(banks: ArrayList<BankData>)
    fun onBankClick(bank: BankData)
    fun ongetBranch(branches: ArrayList<BranchData>)
    fun onBranchClick(branch: BranchData)
    fun ongetCalculationData(calculationData: CalculationData)
    /**
     * onSendTransaction and onConfirmTransaction take separate types,
     * SendRemittanceTransactionResponse and ConfirmTransactionResponse, so the two results arrive
     * through separate callbacks.
     */
    fun onSendTransaction(sendTransactionResponse: SendRemittanceTransactionResponse)
    fun onConfirmTransaction(confirmTransaction: ConfirmTransactionResponse)
    fun onCSPRegistered(data: CSPRegisterResponse)
    fun onConfirmRegistration()
}
