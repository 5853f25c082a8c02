package com.lanbefen.dsewa.data.responses.checkcustomer

/**
 * Every field defaults to an empty string, so an absent value reads as "" rather than null, and
 * with all defaults Kotlin also gives a no-argument constructor. Dates, IDs and the verified flag
 * are held as raw strings, so nothing here checks their format. Permanent and temporary addresses
 * differ: only the permanent one has municipality, ward and tole, and only the temporary one has
 * postal code.
 */
data class SenderData(
    val id: String="",
    val MobileNo: String="",             // Mobile Number
    val MembershipId: String="",         // Membership ID
    val FirstName: String="",            // First Name
    val MiddleName: String="",           // Middle Name
    val LastName: String="",             // Last Name
    val Nationality: String="",          // Nationality
    val MaritalStatus: String="",       // Marital Status
    val DOB: String="",                  // Date of Birth
    val Gender: String="",               // Gender
    val FatherOrMotherName: String="",   // Father's/Mother's Name
    val Email: String="",                // Email
    val Occupation: String="",           // Occupation
    val SourceOfFund: String="",         // Source of Fund

    // Permanent Address
    val State: String="",                // State
    val District: String="",             // District Name
    val Municipality: String="",         // Municipality Name
    val Address: String="",         // Address
    val WardNo: String="",               // Ward Number
    val Tole: String="",            // Tole Name
    val HouseNo: String="",         // House Number

    // Temporary Address
    val tempState: String="",       // Temporary State
    val tempDistrict: String="",    // Temporary District Name
    val tempAddress: String="",     // Temporary Address
    val tempPostalCode: String="",  // Temporary Postal Code
    val tempHouseNo: String="",     // Temporary House Number

    // ID
    val IdType: String="",               // ID Type
    val IdNo: String="",                 // ID Number
    val IdPlaceOfIssue: String="",  // ID Place of Issue
    val IssueDate: String="",       // Issue Date
    val ExpiryDate: String="",      // Expiry Date
    val IdNoCitizenship: String="",      // ID Number (Citizenship)
    val IdIssuePlaceCitizenship: String="", // ID Issue Place (Citizenship)
    val IdIssueDateCitizenship: String="", // ID Issue Date (Citizenship)
    val token: String="",
    val verified:String="",
    val created_at:String="",
    val updated_at:String=""

)
