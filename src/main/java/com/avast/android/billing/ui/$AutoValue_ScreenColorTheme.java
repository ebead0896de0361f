package com.avast.android.billing.ui;

import com.avast.android.billing.api.model.screen.IScreenColorTheme;

/**
 * The values behind {@link ScreenColorTheme}: what AutoValue generates for it.
 */
abstract class $AutoValue_ScreenColorTheme extends ScreenColorTheme {

    private final Integer thirdColor;
    private final Integer fourthColor;
    private final Integer firstColor;
    private final Integer secondColor;

    $AutoValue_ScreenColorTheme(Integer thirdColor, Integer fourthColor, Integer firstColor, Integer secondColor) {
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
    }

    @Override
    public Integer getThirdColor() {
        return thirdColor;
    }

    @Override
    public Integer getFourthColor() {
        return fourthColor;
    }

    @Override
    public Integer getFirstColor() {
        return firstColor;
    }

    @Override
    public Integer getSecondColor() {
        return secondColor;
    }

    @Override
    public String toString() {
        return "ScreenColorTheme{"
                + "thirdColor=" + thirdColor
                + ", fourthColor=" + fourthColor
                + ", firstColor=" + firstColor
                + ", secondColor=" + secondColor
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ScreenColorTheme) {
            ScreenColorTheme that = (ScreenColorTheme) o;
            return (this.thirdColor == null ? that.getThirdColor() == null : this.thirdColor.equals(that.getThirdColor()))
                    && (this.fourthColor == null ? that.getFourthColor() == null : this.fourthColor.equals(that.getFourthColor()))
                    && (this.firstColor == null ? that.getFirstColor() == null : this.firstColor.equals(that.getFirstColor()))
                    && (this.secondColor == null ? that.getSecondColor() == null : this.secondColor.equals(that.getSecondColor()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (thirdColor == null) ? 0 : thirdColor.hashCode();
        h *= 1000003;
        h ^= (fourthColor == null) ? 0 : fourthColor.hashCode();
        h *= 1000003;
        h ^= (firstColor == null) ? 0 : firstColor.hashCode();
        h *= 1000003;
        h ^= (secondColor == null) ? 0 : secondColor.hashCode();
        return h;
    }

    static final class Builder extends ScreenColorTheme.ScreenColorThemeBuilder {
        private Integer thirdColor;
        private Integer fourthColor;
        private Integer firstColor;
        private Integer secondColor;

        Builder() {
        }

        @Override
        public ScreenColorTheme.ScreenColorThemeBuilder setFirstColor(Integer firstColor) {
            this.firstColor = firstColor;
            return this;
        }

        @Override
        public ScreenColorTheme.ScreenColorThemeBuilder setSecondColor(Integer secondColor) {
            this.secondColor = secondColor;
            return this;
        }

        @Override
        public ScreenColorTheme.ScreenColorThemeBuilder setThirdColor(Integer thirdColor) {
            this.thirdColor = thirdColor;
            return this;
        }

        @Override
        public ScreenColorTheme.ScreenColorThemeBuilder setFourthColor(Integer fourthColor) {
            this.fourthColor = fourthColor;
            return this;
        }

        @Override
        public ScreenColorTheme build() {
            String missing = "";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ScreenColorTheme(this.thirdColor, this.fourthColor, this.firstColor, this.secondColor);
        }
    }
}
