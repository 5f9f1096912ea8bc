package io.github.talneria.cleave.config.spec;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * Declares a config file and its values through a builder, backed by NightConfig.
 *
 * <p>Changing a value is rare, so writing goes through {@link ConfigValue#set}
 * and a later {@link #save()}, while reading never touches the disk.
 *
 * <p>A value whose currently stored content is missing or doesn't match what is
 * expected is read as its default value, and is replaced by it, along with its
 * comment, when the spec is bound.
 */
public final class ConfigSpec {

	private static final Logger LOGGER = LogUtils.getLogger();

	private final List<ConfigValue<?>> values;

	private @Nullable CommentedFileConfig file;
	/** Incremented whenever calling {@link ConfigValue#get()} could change its outcome. */
	private int revision;

	private ConfigSpec(List<ConfigValue<?>> values) {
		// The list is copied once, so values added to the builder afterwards never reach this
		// spec.
		this.values = List.copyOf(values);
		// Lets each value reach the file it reads from.
		this.values.forEach(value -> value.spec = this);
	}

	public static Builder builder() {
		return new Builder();
	}

	/** Hooks the spec onto a file on the hard drive, the directories down to it are created if needed. */
	public void bind(Path path) {
		try {
			Path parent = path.getParent();
			if (parent != null) {
				Files.createDirectories(parent);
			}

			// Users can have corrupted config files, so we should handle it and not throw an error.
			CommentedFileConfig config = CommentedFileConfig.builder(path)
					.preserveInsertionOrder() // Respects the declaration order.
					.sync()                   // Writes synchronously.
					.build();
			config.load();
			file = config;
			// Bumped before correct runs, so any value cached from the previous file or defaults
			// is read again.
			revision++;
			// Correction needs the file set just above, since correct returns early while file is
			// null.
			values.forEach(ConfigValue::correct);
			config.save(); // Writes back the corrected values.
		} catch (IOException | RuntimeException e) {
			LOGGER.error("Could not load config file {}, falling back to the default values", path, e);
			// A failed load leaves the spec unbound, so every value reads its default and save
			// does nothing until the next bind.
			file = null;
			revision++;
		}
	}

	/** Releases the file, the values fall back to their defaults. */
	public void unbind() {
		if (file != null) {
			file.close();
			file = null;
		}
		// Bumped even when nothing was bound, so cached values from the released file are never
		// returned again.
		revision++;
	}

	public boolean isBound() {
		return file != null;
	}

	/** Persists the pending written changes. No-op as long as the spec is not bound. */
	public void save() {
		if (file != null) {
			file.save();
		}
	}

	public static final class Builder {

		private final List<String> stack = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private @Nullable String comment;

		/** Enters a section, nested like in {@code push("general").push("tuning")}. */
		public Builder push(String key) {
			stack.add(key);
			return this;
		}

		/** Exits the current section. */
		public Builder pop() {
			// Popping with no section entered throws, since index -1 is out of range.
			stack.remove(stack.size() - 1);
			return this;
		}

		/** The comment applied to the value that will be defined next. A {@code \n} inside creates newlines. */
		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public BooleanValue define(String key, boolean defaultValue) {
			return define(key, () -> defaultValue);
		}

		public BooleanValue define(String key, Supplier<Boolean> defaultValue) {
			// takeComment clears the pending comment, so a comment applies to one value only.
			return add(new BooleanValue(path(key), defaultValue, takeComment()));
		}

		/** An integer value whose content is kept inside {@code [min; max]}. Stored values outside it read as the default. */
		public IntValue defineInRange(String key, int defaultValue, int min, int max) {
			return add(new IntValue(path(key), () -> defaultValue, takeComment(), min, max));
		}

		public ListValue defineList(String key, List<? extends String> defaultValue) {
			// Copied once, so the default stays the same even if the caller's list changes later.
			List<String> copy = List.copyOf(defaultValue);
			return add(new ListValue(path(key), () -> copy, takeComment()));
		}

		/** The enum constants are matched with {@link String#equalsIgnoreCase(String)}, so that hand-typed content with different casing doesn't throw an error. */
		public <T extends Enum<T>> EnumValue<T> defineEnum(String key, Class<T> clazz, T defaultValue) {
			return add(new EnumValue<>(path(key), () -> defaultValue, takeComment(), clazz));
		}

		public <T extends Enum<T>> EnumValue<T> defineEnum(String key, Class<T> clazz, Supplier<T> defaultValue) {
			return add(new EnumValue<>(path(key), defaultValue, takeComment(), clazz));
		}

		public ConfigSpec build() {
			if (!stack.isEmpty()) {
				// An entered section left open would put later values under a wrong path, so
				// building fails instead.
				throw new IllegalStateException("Unbalanced push/pop while building a config spec : " + stack);
			}
			return new ConfigSpec(values);
		}

		private <T extends ConfigValue<?>> T add(T value) {
			values.add(value);
			return value;
		}

		private List<String> path(String key) {
			List<String> path = new ArrayList<>(stack);
			path.add(key);
			// The stack keeps changing after this call, so each value holds its own unmodifiable
			// copy.
			return List.copyOf(path);
		}

		private @Nullable String takeComment() {
			String taken = comment;
			comment = null;
			return taken;
		}
	}

	/** A single value declared inside a {@link ConfigSpec}, always reachable from it once built. */
	public static class ConfigValue<T> implements Supplier<T> {

		/** The full key of the value, like {@code ["general", "tuning", "range"]}. */
		private final List<String> path;
		private final Supplier<T> defaultValue;
		private final @Nullable String comment;

		/**
		 * Set by the ConfigSpec constructor; get, set and save fail with a NullPointerException on
		 * a value whose spec was never built.
		 */
		private ConfigSpec spec;
		private @Nullable T cached;
		/**
		 * Starts below any revision the spec can reach from zero, so the first get always reads.
		 */
		private int cachedRevision = -1;

		ConfigValue(List<String> path, Supplier<T> defaultValue, @Nullable String comment) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
		}

		@Override
		public T get() {
			// A null cache is treated as missing, so it forces a read even when the revision
			// matches.
			if (cached != null && cachedRevision == spec.revision) {
				return cached;
			}
			T value = read();
			cached = value;
			cachedRevision = spec.revision;
			return value;
		}

		/** Defines the in-memory value, persisted to the file on the next {@link #save()}. */
		public void set(T value) {
			if (spec.file != null) {
				spec.file.set(path, toRaw(value));
				// Other values' caches are dropped too, since they may read overlapping content
				// from the same file.
				spec.revision++;
			}
			cached = value;
			// While unbound the value only lives in the cache; the next revision bump makes get
			// return the default again.
			cachedRevision = spec.revision;
		}

		/** Persists every pending change of the spec, not just of this value. */
		public void save() {
			spec.save();
		}

		public T getDefault() {
			return defaultValue.get();
		}

		private T read() {
			if (spec.file == null) {
				return defaultValue.get();
			}
			Object raw = spec.file.get(path);
			// A content of the wrong type or out of range reads as the default, without touching
			// the file.
			T value = raw == null ? null : fromRaw(raw);
			return value == null ? defaultValue.get() : value;
		}

		/** Ensures the value is within the registered constraints, replacing it with its default value otherwise, and writes its registered comment. */
		void correct() {
			if (spec.file == null) {
				return;
			}
			Object raw = spec.file.get(path);
			// Only missing or invalid content is overwritten; a valid stored value keeps its
			// content.
			if (raw == null || fromRaw(raw) == null) {
				spec.file.set(path, toRaw(defaultValue.get()));
			}
			if (comment != null) {
				// Each comment line starts with a space, so it stands apart from the marker.
				spec.file.setComment(path, ' ' + comment.replace("\n", "\n "));
			}
			// Bumped after each correction, since the stored content may have changed under the
			// cached values.
			spec.revision++;
		}

		/** Casts and validates the raw content found in the file, {@code null} makes the value use its default. */
		protected @Nullable T fromRaw(Object raw) {
			// Unchecked, so a content of another type only fails where it is used; subclasses
			// check the type instead.
			@SuppressWarnings("unchecked")
			T value = (T) raw;
			return value;
		}

		protected Object toRaw(T value) {
			return value;
		}
	}

	public static final class BooleanValue extends ConfigValue<Boolean> {

		BooleanValue(List<String> path, Supplier<Boolean> defaultValue, @Nullable String comment) {
			super(path, defaultValue, comment);
		}

		@Override
		protected @Nullable Boolean fromRaw(Object raw) {
			return raw instanceof Boolean bool ? bool : null;
		}
	}

	public static final class IntValue extends ConfigValue<Integer> {

		private final int min;
		private final int max;

		IntValue(List<String> path, Supplier<Integer> defaultValue, @Nullable String comment, int min, int max) {
			super(path, defaultValue, comment);
			this.min = min;
			this.max = max;
		}

		@Override
		protected @Nullable Integer fromRaw(Object raw) {
			if (raw instanceof Number number) {
				// intValue truncates, so a stored 3.9 reads as 3 and a long beyond the int range
				// wraps before the range check.
				int value = number.intValue();
				return value >= min && value <= max ? value : null;
			}
			return null;
		}
	}

	public static final class EnumValue<T extends Enum<T>> extends ConfigValue<T> {

		private final Class<T> clazz;

		EnumValue(List<String> path, Supplier<T> defaultValue, @Nullable String comment, Class<T> clazz) {
			super(path, defaultValue, comment);
			this.clazz = clazz;
		}

		@Override
		protected @Nullable T fromRaw(Object raw) {
			// Lets an enum already held in memory pass as is, besides the names read from the
			// file.
			if (clazz.isInstance(raw)) {
				return clazz.cast(raw);
			}
			if (raw instanceof String name) {
				// equalsIgnoreCase, in order to not despair everyone typing it by hand.
				for (T value : clazz.getEnumConstants()) {
					if (value.name().equalsIgnoreCase(name)) {
						return value;
					}
				}
			}
			return null;
		}

		@Override
		protected Object toRaw(T value) {
			// Stored by name, which fromRaw matches back ignoring case.
			return value.name();
		}
	}

	public static final class ListValue extends ConfigValue<List<? extends String>> {

		ListValue(List<String> path, Supplier<List<? extends String>> defaultValue, @Nullable String comment) {
			super(path, defaultValue, comment);
		}

		@Override
		protected @Nullable List<? extends String> fromRaw(Object raw) {
			if (raw instanceof List<?> list) {
				List<String> values = new ArrayList<>(list.size());
				for (Object element : list) {
					if (element instanceof String string) {
						values.add(string);
					} else {
						// One non-string element rejects the whole list, so it reads as its
						// default rather than a partial list.
						return null;
					}
				}
				// Returned unmodifiable, so callers can't alter what later reads return.
				return List.copyOf(values);
			}
			return null;
		}

		@Override
		protected Object toRaw(List<? extends String> value) {
			// Stores a mutable copy of the list.
			return new ArrayList<>(value);
		}
	}
}
