/*
 * Converts arbitrary objects to primitives leniently by parsing the trimmed toString() text. Each
 * conversion falls back to a default (0 or false unless one is given) when the input is null or
 * cannot be parsed. Each one-argument overload delegates to its two-argument form.
 */
package com.ralnelin.kredreader.util

class ValueOf {
    companion object{
        /**
         * Returns "" only if obj.toString() itself throws.
         */
        fun toString(obj:Any):String{
            return try {
                obj.toString()
            }catch(ex:Exception){
                "";
            }
        }

        fun toDouble(obj:Any?):Double{
            return toDouble(obj,0);
        }

        /**
         * The Int default comes back widened, so "abc" with default 3 yields 3.0, while " 1.5 "
         * yields 1.5.
         */
        fun toDouble(obj:Any?,defaultValue:Int):Double{
            if(obj==null) return defaultValue.toDouble();
            return try{
                obj.toString().trim().toDouble();
            }catch (ex:Exception){
                defaultValue.toDouble();
            }
        }

        /**
         * Drops everything from the last dot, truncating toward zero: "12.9" gives 12 and "-3.7"
         * gives -3. "1.2.3" leaves "1.2", and ".5" leaves "", so both fall to the default.
         */
        fun toLong(obj: Any?,defaultValue:Long):Long{
            if(obj==null) return defaultValue;
            try {
                var sv=obj.toString().trim();
                if(sv.contains(".")){
                    sv=sv.substring(0,sv.lastIndexOf("."));
                }
                return sv.toLong();
            }catch (ex:Exception) { }
            return defaultValue;
        }

        fun toLong(obj: Any?):Long{
            return toLong(obj,0);
        }

        fun toFloat(obj:Any?,defaultValue:Long):Float{
            if(obj==null) return defaultValue.toFloat();
            return try{
                obj.toString().trim().toFloat();
            }catch (ex:Exception){
                defaultValue.toFloat();
            }
        }

        fun toFloat(obj:Any?):Float{
            return toFloat(obj,0);
        }

        /**
         * Same cutting as toLong; text outside the Int range, such as "3000000000", returns the
         * default.
         */
        fun toInt(obj: Any?,defaultValue:Int):Int{
            if(obj==null) return defaultValue;
            try {
                var sv=obj.toString().trim();
                if(sv.contains(".")){
                    sv=sv.substring(0,sv.lastIndexOf("."));
                }
                return sv.toInt();
            }catch (ex:Exception){ };
            return defaultValue;
        }

        fun toInt(obj: Any?):Int{
            return toInt(obj,0);
        }

        fun toBoolean(obj: Any?): Boolean{
            return toBoolean(obj,false);
        }

        /**
         * Only the exact trimmed text "false" gives false; "False", "0" and "" all give true.
         */
        fun toBoolean(obj: Any?,defaultValue: Boolean):Boolean{
            if(obj==null) return defaultValue;
            return try {
                when (obj.toString().trim()){
                    "false" ->{
                        false;
                    }
                    else ->{
                        true;
                    }
                }
            }catch (ex:Exception){
                defaultValue;
            }
        }


        /**
         * The cast is unchecked, so a mismatched T is not caught here and fails later, where the
         * result is used as T.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T>to(obj:Any?,defaultValue:T):T{
            if(obj==null) return defaultValue;
            return obj as T;
        }
    }
}
