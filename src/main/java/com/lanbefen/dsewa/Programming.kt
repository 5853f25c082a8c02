/*
 * Prints number sequences to standard output; main prints "1 2 3 4 5 ".
 */
package com.lanbefen.dsewa

fun main() {

    printNumbers()


}

fun printNumbers() {

    for (i in 0..4) {
        print("${i + 1} ")
    }

}


fun printPrimeNumber() {

    for (i in 2 until 100) {
        if (checkPrime(i)) {
            print("$i ")
        }
    }
}

fun checkPrime(number: Int): Boolean {
    // Trial division up to number/2. For 2 and 3 the range 2..1 is empty, so both return true.
    for (j in 2..number / 2) {
        if (number % j == 0) {
            return false
        }
    }
    return true
}
