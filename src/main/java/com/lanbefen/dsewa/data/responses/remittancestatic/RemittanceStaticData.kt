/*
 * Groups named option lists, one per form category such as gender, occupation, relationship,
 * purpose_of_remittance and the csp_ and owner fields, into a single data class. Each property
 * defaults to a new empty ArrayList of DataOptions, so constructing it with only some arguments
 * leaves the others empty rather than null.
 */
package com.lanbefen.dsewa.data.responses.remittancestatic

/**
 * Being a data class, equals, hashCode, toString and copy cover all twenty-four lists; copy is
 * shallow, so a copy shares each ArrayList instance not passed anew, and mutating it changes both
 * objects.
 */
data class RemittanceStaticData(
    val gender: ArrayList<DataOptions> = arrayListOf(),
    val marital_status: ArrayList<DataOptions> = arrayListOf(),
    val occupation: ArrayList<DataOptions> = arrayListOf(),
    val source_of_fund: ArrayList<DataOptions> = arrayListOf(),
    val customer_identification_type_neplease: ArrayList<DataOptions> = arrayListOf(),
    val customer_identification_type_indian: ArrayList<DataOptions> = arrayListOf(),
    val relationship: ArrayList<DataOptions> = arrayListOf(),
    val purpose_of_remittance: ArrayList<DataOptions> = arrayListOf(),

    val csp_registration_type: ArrayList<DataOptions> = arrayListOf(),
    val csp_address_proof_type: ArrayList<DataOptions> = arrayListOf(),
    val csp_business_type: ArrayList<DataOptions> = arrayListOf(),
    val csp_document_type: ArrayList<DataOptions> = arrayListOf(),
    val bank_account_type: ArrayList<DataOptions> = arrayListOf(),
    val csp_device: ArrayList<DataOptions> = arrayListOf(),
    val csp_device_connectivity_type: ArrayList<DataOptions> = arrayListOf(),
    val has_week_off: ArrayList<DataOptions> = arrayListOf(),
    val owner_category: ArrayList<DataOptions> = arrayListOf(),
    val owners_address_proof_type: ArrayList<DataOptions> = arrayListOf(),
    val physically_handicapped: ArrayList<DataOptions> = arrayListOf(),
    val alternate_occupation_type: ArrayList<DataOptions> = arrayListOf(),
    val owners_id_type: ArrayList<DataOptions> = arrayListOf(),
    val educational_qualification: ArrayList<DataOptions> = arrayListOf(),
    val additional_course: ArrayList<DataOptions> = arrayListOf(),
    val transaction_cancel_reason: ArrayList<DataOptions> = arrayListOf()
)
