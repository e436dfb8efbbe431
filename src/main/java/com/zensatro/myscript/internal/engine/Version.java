package com.zensatro.myscript.internal.engine;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Version number management class.
 */
public final class Version
{
    /**
     * Group 1 is major and group 2 is minor, each 1 to 3 digits. Optional group 3 is ".revision",
     * with its 1 to 5 digits in group 4. matches() requires the whole string to fit.
     */
    private static final Pattern PATTERN = Pattern.compile("(\\d{1,3})\\.(\\d{1,3})(\\.(\\d{1,5}))?");

    private final int version;

    /**
     * Creates a new {@code Version} object from the specified version {@code value}.
     * <p>
     * Values of at least {@code 1 << 24} are used as they are. Smaller values are taken as the old form, holding the
     * major number in byte 2 and the minor number in byte 0; these are moved to bytes 3 and 2 respectively, with a
     * revision of {@code 0}.
     * </p>
     *
     * @param version see description.
     */
    public Version(final int version)
    {
        // 1 << 24 is 0x0100_0000, the smallest packed value with a major of 1 or more. Anything
        // smaller, including a packed value with major 0, is read as the old form.
        if (version >= (1 << 24)) {
            this.version = version;
        }
        else {
            // Example: old value 0x0002_0005 becomes 0x0205_0000, that is 2.5.0. Bits 8 to 15 of
            // the old value are dropped.
            this.version = ((version & 0x00FF_0000) << 8) | ((version & 0x0000_00FF) << 16);
        }
    }

    /**
     * Creates a new {@code Version} object from the specified {@code major} and {@code minor} numbers.
     *
     * @param major the major version number, must be in the {@code 0 ... 127} range.
     * @param minor the minor version number, must be in the {@code 0 ... 127} range.
     * @throws IllegalArgumentException if one of the {@code major} or {@code minor} number does not lie in the
     *             acceptable range.
     */
    public Version(final int major, final int minor) throws IllegalArgumentException
    {
        if (major < 0 || major > 0x7F) {
            throw new IllegalArgumentException("invalid major version number: must lie in the 0 ... 127 range");
        }
        if (minor < 0 || minor > 0x7F) {
            throw new IllegalArgumentException("invalid minor version number: must lie in the 0 ... 127 range");
        }
        // Layout: major in bits 24 to 30, minor in bits 16 to 23, revision in bits 0 to 15.
        // Capping major at 127 keeps the sign bit clear, so packed values stay non-negative.
        this.version = (major << 24) | (minor << 16);
    }

    /**
     * Creates a new {@code Version} object from the specified {@code major}, {@code minor} and {@code revision}
     * numbers.
     *
     * @param major the major version number, must be in the {@code 0 ... 127} range.
     * @param minor the minor version number, must be in the {@code 0 ... 127} range.
     * @param revision the revision version number, must be in the {@code 0 ... 32_767} range.
     * @throws IllegalArgumentException if one of the {@code major}, {@code minor} or {@code revision} number does not
     *             lie in the acceptable range.
     */
    public Version(final int major, final int minor, final int revision) throws IllegalArgumentException
    {
        if (major < 0 || major > 0x7F) {
            throw new IllegalArgumentException("invalid major version number: must lie in the 0 ... 127 range");
        }
        if (minor < 0 || minor > 0x7F) {
            throw new IllegalArgumentException("invalid minor version number: must lie in the 0 ... 127 range");
        }
        if (revision < 0 || revision > 0x7FFF) {
            throw new IllegalArgumentException("invalid revision version number: must lie in the 0 ... 32767 range");
        }
        // Example: 1.2.3 packs to 0x0102_0003.
        this.version = (major << 24) | (minor << 16) | revision;
    }

    /**
     * Parses the {@code version} string to build a {@code Version} object based on the major, minor and revision
     * numbers
     * it contains. If no {@code revision} is specified, {@code 0} is assumed.
     *
     * @param version the version string formatted with the pattern {@code <major>.<minor>.<revision>}.
     * @see #Version(int, int, int)
     * @return the new {@code Version} instance built from the specified {@code version} string.
     * @throws NullPointerException if the {@code version} parameter is {@code null}.
     * @throws IllegalArgumentException if the specified {@code version} string has not the appropriate format.
     */
    public static final Version valueOf(final String version) throws NullPointerException, IllegalArgumentException
    {
        if (version == null) {
            throw new NullPointerException("invalid version string: null is not allowed");
        }
        final Matcher matcher = PATTERN.matcher(version);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("invalid version format: " + version);
        }
        try {
            // The pattern allows up to 999 for major and minor and 99999 for revision. Larger
            // numbers such as "1.200" match here and are rejected by the constructor with an
            // IllegalArgumentException.
            final int major = Integer.parseInt(matcher.group(1));
            final int minor = Integer.parseInt(matcher.group(2));
            // Group 3 is null when no ".revision" part is present, in which case the revision is
            // 0.
            final int revision = matcher.group(3) != null ? Integer.parseInt(matcher.group(4)) : 0;
            return new Version(major, minor, revision);
        }
        catch (final NumberFormatException e) {
            throw (IllegalArgumentException)new IllegalArgumentException("invalid version format: " + version)
                    .initCause(e);
        }
    }

    @Override
    public final boolean equals(final Object other)
    {
        if (this == other) {
            return true;
        }
        // Equality compares only the packed value, so "1.2", "1.2.0" and new Version(1, 2) are all
        // equal.
        return other != null && other.getClass() == getClass() && version == ((Version)other).version;
    }

    /**
     * Gets the version major number.
     *
     * @return the version major number.
     */
    public final int getMajor()
    {
        // The mask removes the sign bits that an arithmetic shift copies in when the top bit of
        // version is set.
        return (version >> 24) & 0xFF;
    }

    /**
     * Gets the version minor number.
     *
     * @return the version minor number.
     */
    public final int getMinor()
    {
        return (version >> 16) & 0xFF;
    }

    /**
     * Gets the version revision number.
     *
     * @return the revision number.
     */
    public final int getRevision()
    {
        // Sixteen bits are read even though the constructors cap revision at 32767.
        return version & 0xFFFF;
    }

    /**
     * Gets the version numeric value.
     * <p>
     * This method can be used to compare two {@code Version} instances.
     * </p>
     *
     * @return the version numeric value.
     */
    public final int getValue()
    {
        // Comparing packed values orders versions numerically. For example, 1.2.0 (0x0102_0000) is
        // below 1.10.0 (0x010A_0000).
        return version;
    }

    @Override
    public final int hashCode()
    {
        return version;
    }

    @Override
    public final String toString()
    {
        // 5 is only the initial capacity, and the builder grows for longer strings such as
        // "127.127.32767".
        return new StringBuilder(5).append(getMajor()).append('.').append(getMinor()).append('.').append(getRevision())
                .toString();
    }
}
