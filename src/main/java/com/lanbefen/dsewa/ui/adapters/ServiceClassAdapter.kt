/*
 * Declares ServiceClassAdapter as an empty class with no members.
 */
package com.lanbefen.dsewa.ui.adapters

class ServiceClassAdapter
