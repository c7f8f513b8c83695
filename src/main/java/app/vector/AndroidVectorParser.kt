package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.compose.ui.graphics.vector.PathParser
import androidx.core.content.res.TypedArrayUtils

data class AndroidVectorParser(
    val xmlParser: XmlResourceParser,
    var config: Int = 0,
) {
    private val taggedHolder = PathParser()

    /**
     * Reads [attrName] as a float when the parser has that attribute, else returns [defaultValue].
     * The typed array's changing configurations are always added to [config].
     */
    fun getNamedFloat(typedArray: TypedArray, attrName: String, index: Int, defaultValue: Float): Float {
        // The typed array is read only when the XML names the attribute.
        val result = if (TypedArrayUtils.hasAttribute(xmlParser, attrName)) {
            typedArray.getFloat(index, defaultValue)
        } else {
            defaultValue
        }
        // Runs whether or not the attribute was present.
        updateConfig(typedArray.changingConfigurations)
        return result
    }

    fun updateConfig(resConfig: Int) {
        // A bitwise OR only adds bits and never clears them. For example, config 0x1 with
        // resConfig 0x4 gives 0x5.
        config = resConfig or config
    }
}
