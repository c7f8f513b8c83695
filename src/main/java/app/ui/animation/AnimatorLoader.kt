package app.ui.animation

import android.content.res.Resources
import android.util.Xml
import android.view.animation.BounceInterpolator
import app.animation.TabContent
import app.animator.AnimatorXmlParser
import org.xmlpull.v1.XmlPullParserException

object AnimatorLoader {

    /**
     * Parses an animator XML resource and returns the corresponding [TabContent] tree node.
     *
     * @param resId The resource ID of the animator XML
     * @param theme The theme to use (resource resolution in values)
     * @param resources The resources to use for parsing
     * @return the node for the root `<set>` or `<objectAnimator>` tag
     * @throws XmlPullParserException if the XML is malformed or has unknown tags
     */
    fun createAnimator(
        resId: Int,
        theme: Resources.Theme?,
        resources: Resources,
    ): TabContent {
        // getXml throws Resources.NotFoundException when resId is not an XML resource.
        val parser = resources.getXml(resId)
        try {
            val attrs = Xml.asAttributeSet(parser)
            // The parser must sit on the root start tag before parser.name is read; before that, name
            // is null.
            AnimatorXmlParser.skipToStartTag(parser)
            // Only these two root tags are accepted. Any other root element throws rather than
            // returning a default node.
            return when (parser.name) {
                "set" -> AnimatorXmlParser.parseSet(theme, resources, parser, attrs)
                "objectAnimator" -> AnimatorXmlParser.parseObjectAnimator(theme, resources, parser, attrs)
                else -> throw XmlPullParserException("Unknown tag: ${parser.name}")
            }
        } finally {
            parser.close()
        }
    }

    val accelerateInterpolator: app.animation2.TimeCurve =
        app.animation2.InterpolatorProvider(1)
    val decelerateInterpolator: app.animation2.TimeCurve =
        app.animation2.InterpolatorProvider(2)
    val bounceInterpolator: app.animation2.TimeCurve =
        InterpolatorTimeCurve(BounceInterpolator())
    val anticipateInterpolator: app.animation2.TimeCurve =
        app.animation2.InterpolatorProvider(3)

    /**
     * Interpolator resource ID to TimeCurve.
     */
    val interpolatorsByResId: HashMap<Int, app.animation2.TimeCurve> = hashMapOf(
        android.R.anim.linear_interpolator to app.animation2.Interpolators.linear,
        android.R.interpolator.fast_out_linear_in to app.animation2.Interpolators.fastOutLinearIn,
        android.R.interpolator.fast_out_slow_in to app.animation2.Interpolators.fastOutSlowIn,
        android.R.interpolator.linear to app.animation2.Interpolators.linear,
        android.R.interpolator.linear_out_slow_in to app.animation2.Interpolators.linearOutSlowIn,
        android.R.interpolator.fast_out_linear_in to app.animation2.Interpolators.fastOutLinearIn,
        android.R.interpolator.fast_out_slow_in to app.animation2.Interpolators.fastOutSlowIn,
        android.R.interpolator.linear_out_slow_in to app.animation2.Interpolators.linearOutSlowIn,
    )
}
