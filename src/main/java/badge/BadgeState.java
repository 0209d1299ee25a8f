/*
 * Resolves the settings for one badge by merging a caller-supplied State with values from a styled
 * attribute set and Material resource defaults. The constructor reads the style once, fills its
 * private State field by field, recycles the attributes, and keeps the caller's State as
 * overrideState. Getters read only the resolved copy, while setAlpha writes both copies so the
 * caller's State stays in step. State is Parcelable, so overridden values can be written to a
 * Parcel and passed back into the constructor later.
 */
package badge;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import app.res.SingleResourceId;
import app.res.Styleable;

import com.google.android.material.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.drawable.DrawableUtils;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TextAppearance;

import java.util.Locale;

public final class BadgeState {

  /**
   * Pixel sizes read from the style, each falling back to a Material dimension when the style
   * attribute is absent.
   */
  final float badgeRadius;
  final float badgeWithTextRadius;
  final float badgeWidth;

  /**
   * The State given to the constructor, or a new one when it was null; after construction only
   * setAlpha writes to it.
   */
  private final State overrideState;
  /**
   * Resolved copy that every getter reads; once the constructor finishes, none of its boxed fields
   * is null.
   */
  private final State state = new State();

  BadgeState(Context context,
             int badgeResId,
             int defStyleAttr,
             int defStyleRes,
             BadgeState.State state) {
    // A null state means every value comes from the style and defaults; the new object still
    // becomes overrideState.
    if (state == null) {
      state = new State();
    }

    // A nonzero badgeResId replaces styleResId on the passed-in state, so the caller's object is
    // changed too.
    if (badgeResId != 0) {
      state.styleResId = badgeResId;
    }
    TypedArray badgeStyle = createTypedArray(context, state.styleResId, defStyleAttr, defStyleRes);
    Resources res = context.getResources();
    badgeRadius =
        badgeStyle.getDimensionPixelSize(Styleable.attrs3Index2,
            res.getDimensionPixelSize(R.dimen.mtrl_badge_radius));
    badgeWithTextRadius =
        badgeStyle.getDimensionPixelSize(
            Styleable.attrs3Index4,
            res.getDimensionPixelSize(R.dimen.mtrl_badge_long_text_horizontal_padding));
    badgeWidth = badgeStyle.getDimensionPixelSize(
            Styleable.attrs3Index5,
            res.getDimensionPixelSize(R.dimen.mtrl_badge_with_text_radius));

    // Values set on the given state win; unset ones (-2, 0 or null) come from the style.
    this.state.alpha = state.alpha == -2 ? 255 : state.alpha;
    this.state.contentDescriptionNumberless =
        state.contentDescriptionNumberless == null
            ? context.getString(R.string.mtrl_badge_numberless_content_description)
            : state.contentDescriptionNumberless;
    this.state.contentDescriptionRes =
        state.contentDescriptionRes == 0
            ? SingleResourceId.resourceId
            : state.contentDescriptionRes;
    this.state.contentDescriptionExceedsMaxBadgeNumberRes =
        state.contentDescriptionExceedsMaxBadgeNumberRes == 0
            ? R.string.mtrl_exceed_max_badge_number_content_description
            : state.contentDescriptionExceedsMaxBadgeNumberRes;
    this.state.visible = state.visible == null || state.visible;
    // Example: an unset count with no style value gives 0b100, which is 4.
    this.state.maxCharacterCount =
        state.maxCharacterCount == -2
            ? badgeStyle.getInt(Styleable.attrs3Index8, 0b100)
            : state.maxCharacterCount;
    // An unset number takes the style's value if present, otherwise -1, the value hasNumber treats
    // as no number. A caller's explicit number, even -1, is kept.
    this.state.number =
        state.number != -2
            ? state.number
            : badgeStyle.hasValue(Styleable.attrs3Index9)
                ? badgeStyle.getInt(Styleable.attrs3Index9, 0)
                : -1;
    this.state.backgroundColor =
        state.backgroundColor == null
            ? resolveColor(context, badgeStyle, Styleable.attrs3Index0)
            : state.backgroundColor;
    // Text color falls back twice: first the style attribute, then the default color of the
    // Material badge text appearance.
    this.state.textColor =
        state.textColor != null
            ? state.textColor
            : badgeStyle.hasValue(Styleable.attrs3Index3)
                ? resolveColor(context, badgeStyle, Styleable.attrs3Index3)
                : new TextAppearance(context, R.style.TextAppearance_MaterialComponents_Badge)
                    .getTextColor()
                    .getDefaultColor();
    // Gravity becomes BadgeDrawable.TOP_END when neither the state nor the style sets it.
    this.state.gravity = state.gravity == null
        ? badgeStyle.getInt(Styleable.attrs3Index1, BadgeDrawable.TOP_END)
        : state.gravity;
    this.state.horizontalOffset =
        state.horizontalOffset == null
            ? badgeStyle.getDimensionPixelOffset(Styleable.attrs3Index6, 0)
            : state.horizontalOffset;
    this.state.verticalOffset =
        state.verticalOffset == null
            ? badgeStyle.getDimensionPixelOffset(Styleable.attrs3Index10, 0)
            : state.verticalOffset;
    // Must run after horizontalOffset is resolved: with no state or style value, the with-text
    // offset equals the plain offset. Example: style offset 8 and no with-text attribute gives 8
    // for both.
    this.state.horizontalOffsetWithText =
        state.horizontalOffsetWithText == null
            ? badgeStyle.getDimensionPixelOffset(
                Styleable.attrs3Index7, this.state.horizontalOffset)
            : state.horizontalOffsetWithText;
    // Same fallback as above, using the resolved vertical offset.
    this.state.verticalOffsetWithText =
        state.verticalOffsetWithText == null
            ? badgeStyle.getDimensionPixelOffset(
                Styleable.attrs3Index11, this.state.verticalOffset)
            : state.verticalOffsetWithText;
    // The additional offsets have no style attribute, so unset means 0.
    this.state.additionalHorizontalOffset =
        state.additionalHorizontalOffset == null ? 0 : state.additionalHorizontalOffset;
    this.state.additionalVerticalOffset =
        state.additionalVerticalOffset == null ? 0 : state.additionalVerticalOffset;

    // Every badgeStyle read is above this line; reading a TypedArray after recycle is not allowed.
    badgeStyle.recycle();
    if (state.locale == null) {
      // Locale.Category needs API 24 (N); older versions use the single default locale.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.state.locale = Locale.getDefault(Locale.Category.FORMAT);
      } else {
        this.state.locale = Locale.getDefault();
      }
    } else {
      this.state.locale = state.locale;
    }
    // Stored as given, so overrideState still holds whatever unset sentinels the caller left.
    this.overrideState = state;
  }

  /**
   * With a saved style resource, attributes come from its "badge" element and its style attribute.
   * Otherwise, or when that element has no style, defStyleRes is the default style.
   */
  private TypedArray createTypedArray(
      Context context,
      int badgeResId,
      int defStyleAttr,
      int defStyleRes) {
    AttributeSet attrs = null;
    int style = 0;
    if (badgeResId != 0) {
      attrs = DrawableUtils.parseDrawableXml(context, badgeResId, "badge");
      // getStyleAttribute gives 0 when the element has no style attribute, which sends control to
      // the fallback below.
      style = attrs.getStyleAttribute();
    }
    if (style == 0) {
      style = defStyleRes;
    }

    // attrs stays null when no style resource was given, so values come only from defStyleAttr and
    // the chosen style.
    return ThemeEnforcement.obtainStyledAttributes(
        context,
        attrs,
        Styleable.attrs3,
        defStyleAttr,
        style);
  }

  private static int resolveColor(
      Context context, TypedArray attributes, int index) {
    // Only the default color of the state list is kept, so state-dependent colors collapse to one
    // int.
    return MaterialResources.getColorStateList(context, attributes, index).getDefaultColor();
  }

  int getAdditionalHorizontalOffset() {
    return state.additionalHorizontalOffset;
  }

  int getAdditionalVerticalOffset() {
    return state.additionalVerticalOffset;
  }

  int getAlpha() {
    return state.alpha;
  }

  /**
   * Unboxing relies on the constructor having set this field; the same holds for the other
   * Integer-backed getters.
   */
  int getBackgroundColor() {
    return state.backgroundColor;
  }

  int getBadgeGravity() {
    return state.gravity;
  }

  int getBadgeTextColor() {
    return state.textColor;
  }

  int getContentDescriptionExceedsMaxBadgeNumberRes() {
    return state.contentDescriptionExceedsMaxBadgeNumberRes;
  }

  CharSequence getContentDescriptionNumberless() {

    return state.contentDescriptionNumberless;
  }

  int getContentDescriptionRes() {
    return state.contentDescriptionRes;
  }

  int getHorizontalOffsetWithText() {
    return state.horizontalOffsetWithText;
  }

  int getHorizontalOffset() {
    return state.horizontalOffset;
  }

  int getMaxCharacterCount() {
    return state.maxCharacterCount;
  }

  int getNumber() {
    return state.number;
  }

  Locale getLocale() {
    return state.locale;
  }

  int getVerticalOffsetWithText() {
    return state.verticalOffsetWithText;
  }

  int getVerticalOffset() {
    return state.verticalOffset;
  }

  /**
   * False only when the number is -1, either from the constructor's fallback or passed in by the
   * caller.
   */
  boolean hasNumber() {
    return state.number != -1;
  }

  boolean isVisible() {
    return state.visible;
  }

  /**
   * Writes both copies so the caller's State, if saved, carries the new alpha too.
   */
  void setAlpha(int alpha) {
    overrideState.alpha = alpha;
    state.alpha = alpha;
  }

  /**
   * Holds only what the caller overrides; fields left at their initial values are taken from the
   * style by the constructor.
   */
  public static final class State implements Parcelable {
    public static final Parcelable.Creator<BadgeState.State> CREATOR =
            new Parcelable.Creator<BadgeState.State>() {
              @Override
              public BadgeState.State createFromParcel(Parcel in) {
                return new BadgeState.State(in);
              }

              @Override
              public BadgeState.State[] newArray(int size) {
                return new BadgeState.State[size];
              }
            };

    /**
     * alpha starts at 255 rather than -2, so a fresh State already counts as fully opaque, not
     * unset.
     */
    private int alpha = 0xFF;
    /**
     * -2 marks number and maxCharacterCount as unset.
     */
    private int number = -2;
    private int maxCharacterCount = -2;

    private int styleResId;
    private int contentDescriptionExceedsMaxBadgeNumberRes;
    private Integer backgroundColor;
    private Integer textColor;
    private CharSequence contentDescriptionNumberless;
    private int contentDescriptionRes;
    private Integer horizontalOffset;
    private Integer verticalOffset;
    private Integer additionalHorizontalOffset;
    private Integer additionalVerticalOffset;
    /**
     * Starts true, so the badge is visible unless this is set to false.
     */
    private Boolean visible = true;
    private Locale locale;
    private Integer horizontalOffsetWithText;
    private Integer verticalOffsetWithText;
    private Integer gravity;

    public State() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misreads every later field.
     */
    State(Parcel in) {
      styleResId = in.readInt();
      // Boxed fields travel as Serializable so a null, meaning unset, survives the round trip.
      backgroundColor = (Integer) in.readSerializable();
      textColor = (Integer) in.readSerializable();
      alpha = in.readInt();
      number = in.readInt();
      maxCharacterCount = in.readInt();
      contentDescriptionNumberless = in.readString();
      contentDescriptionRes = in.readInt();
      gravity = (Integer) in.readSerializable();
      horizontalOffset = (Integer) in.readSerializable();
      verticalOffset = (Integer) in.readSerializable();
      horizontalOffsetWithText = (Integer) in.readSerializable();
      verticalOffsetWithText = (Integer) in.readSerializable();
      additionalHorizontalOffset = (Integer) in.readSerializable();
      additionalVerticalOffset = (Integer) in.readSerializable();
      visible = (Boolean) in.readSerializable();
      locale = (Locale) in.readSerializable();
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(styleResId);
      dest.writeSerializable(backgroundColor);
      dest.writeSerializable(textColor);
      dest.writeInt(alpha);
      dest.writeInt(number);
      dest.writeInt(maxCharacterCount);
      // The description is stored as a plain String, so any styling spans on it are not kept.
      dest.writeString(contentDescriptionNumberless == null ? null : contentDescriptionNumberless.toString());
      dest.writeInt(contentDescriptionRes);
      dest.writeSerializable(gravity);
      dest.writeSerializable(horizontalOffset);
      dest.writeSerializable(verticalOffset);
      dest.writeSerializable(horizontalOffsetWithText);
      dest.writeSerializable(verticalOffsetWithText);
      dest.writeSerializable(additionalHorizontalOffset);
      dest.writeSerializable(additionalVerticalOffset);
      dest.writeSerializable(visible);
      dest.writeSerializable(locale);
    }
  }
}
