/*
 * Pairs a numeric gender code with its title; these default to 0 and empty text.
 */
package com.welledor.huanhuan.data

data class Gender(var gender:Int? = 0,
                  var title:String? = "")
