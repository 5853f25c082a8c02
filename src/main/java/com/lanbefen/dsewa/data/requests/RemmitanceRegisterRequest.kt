/*
 * Holds the details of a remittance registration in one mutable Kotlin data class. Every property
 * is a String except the Boolean isSameAddress. Each has a default, an empty string or false, so
 * an instance can be built with no arguments and filled in field by field.
 */
package com.lanbefen.dsewa.data.requests

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property, so
 * two requests with identical text in each field compare equal. Paired fields such as gender and
 * gender_value, or photo with photo_value and photo_data_type, are set independently and nothing
 * here keeps them consistent. Setting isSameAddress leaves the temp_ fields unchanged.
 */
data class RemmitanceRegisterRequest (
    var mobile_number : String = "",
    var membership_id : String = "",
    var first_name : String = "",
    var middle_name : String = "",
    var last_name : String = "",
    var nationality : String = "",
    var nationality_value : String = "",
    var marital_status : String = "",
    var marital_status_value : String = "",
    var dob : String = "",
    var gender : String = "",
    var gender_value : String = "",
    var father_or_mother_name : String = "",
    var email : String = "",
    var occupation : String = "",
    var occupation_value : String = "",
    var source_of_fund : String = "",
    var source_of_fund_value : String = "",
    var state : String = "",
    var state_value : String = "",
    var district : String = "",
    var district_value : String = "",
    var municipality : String = "",
    var municipality_value : String = "",
    var address : String = "",
    var ward_number : String = "",
    var tole : String = "",
    var house_number : String = "",
    var isSameAddress : Boolean = false,

    //temp address
    var temp_state : String = "",
    var temp_state_value : String = "",
    var temp_district : String = "",
    var temp_district_value : String = "",
    var temp_address : String = "",
    var temp_postal_code : String = "",
    var temp_house_number : String = "",



    var id_type : String = "",
    var id_type_value : String = "",
    var id_number : String = "",
    var id_place_of_issue : String = "",
    var id_place_of_issue_value : String = "",
    var issue_date : String = "",
    var expiry_date : String = "",

    //citizeenship
    var id_no_citizenship : String = "",
    var id_issue_place_citizenship : String = "",
    var id_issue_place_citizenship_value : String = "",
    var id_issue_date_citizenship : String = "",

    var photo : String = "",
    var photo_value : String = "",
    var photo_data_type: String = "",

    var id_proof : String = "",
    var id_proof_value : String = "",
    var id_data_type: String = "",

    )
