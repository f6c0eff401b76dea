package com.talvatec.data

data class ReadHistoryResult(
        val Id:Int,
        val Name :String,
        val ReadOn:String,
        val TotalCount:Int
){
   /**
    * Wraps TotalCount in parentheses, so 7 gives "(7)" and 12 gives "(12)".
    */
   fun getCount():String{
       if(TotalCount >= 0 && TotalCount < 10){
            return "(" + TotalCount + ")"
        }
        else
       {
           return "(" + TotalCount + ")"
       }
    }
}
