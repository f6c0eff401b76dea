/*
 * One read-history row with its id, name, read time text and total count.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ReadHistoryResult(
        @SerializedName("Id") val id:Int,
        @SerializedName("Name") val name :String,
        @SerializedName("ReadOn") val readOn:String,
        @SerializedName("TotalCount") val totalCount:Int
){
   /**
    * Both branches wrap totalCount in parentheses, so 7 gives "(7)" and 42 gives "(42)"; negative
    * counts also take the else branch.
    */
   fun getCount():String{
       if(totalCount >= 0 && totalCount < 10){
            return "(" + totalCount + ")"
        }
        else
       {
           return "(" + totalCount + ")"
       }
    }
}
