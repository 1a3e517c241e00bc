package text

object Strings {
    /** True for null and for "". */
    @JvmStatic
    fun isEmpty(value: CharSequence?) = value.isNullOrEmpty()
}
