/*
 * Gives Java code plain-named static entry points, all in the class GlanceCalls, for Compose
 * colours and units and for Glance text styles, modifiers, rows and columns. Most functions
 * forward to a single library call; the box functions only widen a value to its nullable type and
 * unboxColor narrows it back, so values can travel between Java and nullable parameters such as
 * those of textStyle.
 */
@file:JvmName("GlanceCalls")

package calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextDecoration
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

// The calls of CalendarKt, DayInfoPanel and InfoCards that Java can't write: Dp, Color, TextUnit,
// TextAlign, FontWeight and Alignment.Horizontal/Vertical are value classes, so the members taking
// or returning them have hyphenated JVM names; TextStyle's constructors are synthetic.

@JvmName("dp")
fun dp(value: Float): Dp = Dp(value)

/**
 * Widening to TextUnit? makes Kotlin store the value as an object, the form textStyle's fontSize
 * takes.
 */
@JvmName("boxTextUnit")
fun boxTextUnit(size: TextUnit): TextUnit? = size

@JvmName("boxColor")
fun boxColor(color: Color): Color? = color

/**
 * A null argument throws NullPointerException here rather than producing a colour.
 */
@JvmName("unboxColor")
fun unboxColor(color: Color?): Color = color!!

/**
 * From Java the companion is passed as the first argument, e.g. black(Color.Companion).
 */
@JvmName("black")
fun Color.Companion.black(): Color = Black

@JvmName("gray")
fun Color.Companion.gray(): Color = Gray

@JvmName("white")
fun Color.Companion.white(): Color = White

/**
 * Only alpha changes: copy(black, 0.5f) gives black at half opacity.
 */
@JvmName("copy")
fun copy(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

/**
 * The provider returns this one colour, whatever the system theme.
 */
@JvmName("colorProvider")
fun colorProvider(color: Color): ColorProvider = ColorProvider(color)

@JvmName("center")
fun TextAlign.Companion.center(): TextAlign = Center

@JvmName("boxTextAlign")
fun boxTextAlign(align: TextAlign): TextAlign? = align

@JvmName("bold")
fun FontWeight.Companion.bold(): FontWeight = Bold

@JvmName("boxFontWeight")
fun boxFontWeight(weight: FontWeight): FontWeight? = weight

@JvmName("centerHorizontally")
fun Alignment.Companion.centerHorizontally(): Alignment.Horizontal = CenterHorizontally

@JvmName("centerVertically")
fun Alignment.Companion.centerVertically(): Alignment.Vertical = CenterVertically

/**
 * Arguments are passed positionally in TextStyle's own order; a null leaves that property unset.
 */
@JvmName("textStyle")
fun textStyle(
    color: ColorProvider,
    fontSize: TextUnit?,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    textAlign: TextAlign?,
    textDecoration: TextDecoration?,
): TextStyle = TextStyle(color, fontSize, fontWeight, fontStyle, textAlign, textDecoration)

@JvmName("background")
fun background(modifier: GlanceModifier, color: Color): GlanceModifier = modifier.background(color)

/**
 * Shares its JVM name with the colour overload; Java picks one by the second argument's type.
 */
@JvmName("background")
fun background(modifier: GlanceModifier, image: ImageProvider): GlanceModifier = modifier.background(image)

@JvmName("padding")
fun padding(modifier: GlanceModifier, all: Dp): GlanceModifier = modifier.padding(all)

/**
 * Pads the four sides in start, top, end, bottom order; the single-value overload above pads all
 * four equally.
 */
@JvmName("padding")
fun padding(modifier: GlanceModifier, start: Dp, top: Dp, end: Dp, bottom: Dp): GlanceModifier =
    modifier.padding(start, top, end, bottom)

@JvmName("height")
fun height(modifier: GlanceModifier, height: Dp): GlanceModifier = modifier.height(height)

/**
 * Java sees no Kotlin defaults, so a Java caller passes every argument explicitly, along with the
 * parameters the Compose compiler adds.
 */
@Composable
@JvmName("column")
fun column(
    modifier: GlanceModifier = GlanceModifier,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) = Column(modifier, verticalAlignment, horizontalAlignment, content)

/**
 * Unlike column, the horizontal alignment comes before the vertical one, following Row's own
 * parameter order.
 */
@Composable
@JvmName("row")
fun row(
    modifier: GlanceModifier = GlanceModifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) = Row(modifier, horizontalAlignment, verticalAlignment, content)
