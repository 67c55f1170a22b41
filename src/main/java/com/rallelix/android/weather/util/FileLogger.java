package com.rallelix.android.weather.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Util class & wrapper for used logging methods. All entries are separated by timestamps.
 */
public class FileLogger {

	/* Error level. */
	public static final int ERROR = 0;
	/* Interesting. */
	public static final int INTEREST = 1;
	/* Warnings. */
	public static final int WARN = 2;
	/* Information. Used mostly during major events i.e. start of app, operation, etc. */
	public static final int INFO = 3;
	/* Detailed debugging information, about operations, variables, etc. */
	public static final int DEBUG = 4;
	/* Verbose information, about everything application was, is and will be doing. */
	public static final int VERB = 5;

	/**
	 * Only the prefix. createLogFile turns it into "<storage
	 * root>/rallelix_weather_<yyyy-MM-dd>.log".
	 */
	private static final String LOGGER_FILE_NAME_PREFIX = "rallelix_weather";

	/* File extension for the log file. */
	private static final String LOGGER_FILE_NAME_EXTENSION = ".log";

	/* Log entries separator. */
	private static final String LOG_ROW_SEPARATOR = " - ";

	/* Tag for logger's own log. */
	private static final String FILE_LOGGER_LOGTAG = "FileLogger";

	/* Formatter for dates. */
	private static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

	/* Enable logging. Here to easily enable loggin at all for testing and debugging. */
	public static boolean LOG_ENABLED = false;

	/* If FileLogger should log into file? Requires also writable external storage. */
	private static boolean fileLogEnabled = true;

	/* If logging should be done with Android's build in logger? */
	private static boolean builtInLogEnabled = true;

	/* Singleton instance of the logger. */
	private static FileLogger instance = new FileLogger(LOGGER_FILE_NAME_PREFIX);

	/* Names of the different log levels. */
	private static final String[] LEVEL_NAMES = { "ERROR", "INTEREST", "WARNING", "INFO", "DEBUG", "VERBOSE", };

	/*
	 * For memory efficiency; create only one string buffer to memory and write over it for each row. Do reset of the
	 * buffer (delete) before writing fresh data into.
	 */
	private StringBuilder logRowStringBuilder = new StringBuilder();

	/* Filename for the log file. Prefix only, real file name includes date. */
	private String fileName;

	/* Writer used for writing to the file. */
	private PrintWriter logFileWriter;

	/* Marker for knowing if log file has been created. */
	private boolean created = false;

	/* Log level for this session. */
	private static int logLevel = VERB;

	/**
	 * Runs during class initialisation, so external storage is checked only once. If it is not
	 * mounted then, fileName is never set.
	 */
	private FileLogger(String fileName) {
		this.setFileName(fileName);
	}

	public static void setLogEnabled(boolean enabled) {
		LOG_ENABLED = enabled;
	}

	/**
	 * Sets filename.
	 * 
	 * @param fileName Name of the log file without file extension. If null, then "log" is used.
	 */
	private void setFileName(String fileName) {
		if (isSDMounted() && fileLogEnabled) {
			this.fileName = fileName == null ? "log" : fileName;
		}
	}

	public static String getFileName() {
		return instance.fileName;
	}
	
	/**
	 * Creates new log file, into the root of primary storage of the device.
	 */
	private void createLogFile() {
		File root = Environment.getExternalStorageDirectory();
		if (root.canWrite()) {
			// fileName is overwritten with the full path. The created flag in log() keeps this
			// method from running twice and prefixing it again. The date is fixed here, so the
			// file does not roll over at midnight.
			fileName = root.getPath() + "/" + fileName + "_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + LOGGER_FILE_NAME_EXTENSION;
			try {
				// fileName already holds the full path
				File logFile = new File(fileName);
				// A second session on the same day appends to that day's file instead of
				// truncating it.
				boolean append = logFile.exists();

				FileWriter outFile = new FileWriter(fileName, append);
				logFileWriter = new PrintWriter(outFile);
			} catch (IOException ioe) {
				fileLogEnabled = false;
				Log.e("FILE_LOGGER", "" + ioe.getMessage(), ioe);
				return;
			}
		} else {
			fileLogEnabled = false;
			Log.e("FILE_LOGGER", "External storage can't be written!");
		}
		Log.d(FILE_LOGGER_LOGTAG, "FileLogger setup finished");
	}

	/**
	 * Change the logging level for the log. Messages with a level above the given one will not be written.
	 * 
	 * @param l Change log level.
	 */
	public static void setLogLevel(int l) {
		// Lower numbers are more severe. For example, setLogLevel(WARN) keeps ERROR, INTEREST and
		// WARN and drops INFO, DEBUG and VERB.
		logLevel = l;
	}

	/**
	 * Sets the file logging on and off.
	 * 
	 * @param b True to enable log file, false for disabling.
	 */
	public static void setFileLog(boolean b) {
		// Turning this back on after a failed creation does not retry it, because creation is
		// attempted only once.
		fileLogEnabled = b;
	}

	/**
	 * Sets the built-in logging (Android logging System) on and off.
	 * 
	 * @param b True to enable built in logging, false for disabling.
	 */
	public static void setBuiltInLog(boolean b) {
		builtInLogEnabled = b;
	}

	/**
	 * Gets a logger instance.
	 * 
	 * @param tag Logger tag.
	 * @return New logger instance.
	 */
	public static Logger getLogger(String tag) {
		// Each call returns a new Logger, but all of them write through the one shared instance.
		return new Logger(tag);
	}

	/**
	 * Generic Log method.
	 * 
	 * @param level Log level to be used.
	 * @param tag Logger tag.
	 * @param msg Log message.
	 * @param t Throwable, stacktrace of this will be logged.
	 */
	private synchronized void log(int level, String tag, String msg, Throwable t) {
		// level must be 0 to 5. A negative value passes this check and then fails at the
		// LEVEL_NAMES lookup.
		if(level <= logLevel) {
			
			// Nothing is logged anywhere until setLogEnabled(true) is called, since it defaults to
			// false.
			if(LOG_ENABLED) {
				// Compose log row.
				this.logRowStringBuilder.delete(0, this.logRowStringBuilder.length());
				this.logRowStringBuilder.append(DATE_FORMATTER.format(new Date(System.currentTimeMillis())));
				this.logRowStringBuilder.append(LOG_ROW_SEPARATOR);
				this.logRowStringBuilder.append(LEVEL_NAMES[level]);
				this.logRowStringBuilder.append(LOG_ROW_SEPARATOR);
				this.logRowStringBuilder.append(tag);
				this.logRowStringBuilder.append(LOG_ROW_SEPARATOR);
				this.logRowStringBuilder.append(msg);
				this.logRowStringBuilder.append("\r\n");
	
				String logRow = this.logRowStringBuilder.toString();
	
				if (fileLogEnabled) {
					if (!this.created) {
						// Set before the attempt, so a failed creation is not retried.
						// createLogFile turns fileLogEnabled off on failure.
						this.created = true;
						createLogFile();
					}
					doFileLog(logRow, t);
				}
	
				if (builtInLogEnabled) {
					// Logcat receives the whole composed row, including the timestamp and the
					// trailing "\r\n".
					doBuiltInLog(level, tag, logRow, t);
				}
			}
		}
	}

	/**
	 * Does logging using Android internal logging (Log.x() -methods).
	 * 
	 * @param level Level to be used.
	 * @param tag Log tag.
	 * @param logRow Log line.
	 * @param t Throwable, stacktrace of which is logged if not null.
	 */
	private void doBuiltInLog(int level, String tag, String logRow, Throwable t) {
		switch (level) {
		case ERROR:
		// INTEREST messages from r() show up in Logcat at error priority.
		case INTEREST:
			if (t != null) {
				Log.e(tag, logRow, t);
			} else {
				Log.e(tag, logRow);
			}
			break;
		case WARN:
			if (t != null) {
				Log.w(tag, logRow, t);
			} else {
				Log.w(tag, logRow);
			}
			break;
		case INFO:
			if (t != null) {
				Log.i(tag, logRow, t);
			} else {
				Log.i(tag, logRow);
			}
			break;
		case DEBUG:
			if (t != null) {
				Log.d(tag, logRow, t);
			} else {
				Log.d(tag, logRow);
			}
			break;
		case VERB:
			if (t != null) {
				Log.v(tag, logRow, t);
			} else {
				Log.v(tag, logRow);
			}
			break;
		default:
			Log.e(FILE_LOGGER_LOGTAG, "Unknown log level: " + level);
			break;
		}
	}

	/**
	 * Does logging into file.
	 * 
	 * @param logRow Log line.
	 * @param t Throwable, stacktrace of which is logged if not null.
	 */
	private void doFileLog(String logRow, Throwable t) {
		// The writer is null when the file could not be created, and then rows are dropped
		// silently.
		if (this.logFileWriter != null) {
			this.logFileWriter.append(logRow);
			if (t != null) {
				t.printStackTrace(this.logFileWriter);
			}
			// Flushed after every row so entries already written stay in the file if the process
			// dies.
			this.logFileWriter.flush();
		}
	}

	/**
	 * Checks the status of external storage.
	 * 
	 * @return True if mount point is available, false otherwise.
	 */
	private boolean isSDMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Logger class, used to log from different classes.
	 */
	public static class Logger {
		/* Logger tag, used only for this logger. */
		private final String tag;

		protected Logger(String tag) {
			this.tag = tag;
		}

		public void e(String msg) {
			e(msg, null);
		}

		public void e(String msg, Throwable t) {
			instance.log(ERROR, this.tag, msg, t);
		}
		
		public void r(String msg) {
			r(msg, null);
		}

		public void r(String msg, Throwable t) {
			instance.log(INTEREST, this.tag, msg, t);
		}
		
		public void d(String msg) {
			d(msg, null);
		}

		public void d(String msg, Throwable t) {
			instance.log(DEBUG, this.tag, msg, t);
		}

		public void w(String msg) {
			w(msg, null);
		}

		public void w(String msg, Throwable t) {
			instance.log(WARN, this.tag, msg, t);
		}

		public void i(String msg) {
			i(msg, null);
		}

		public void i(String msg, Throwable t) {
			instance.log(INFO, this.tag, msg, t);
		}

		public void v(String msg) {
			v(msg, null);
		}

		public void v(String msg, Throwable t) {
			instance.log(VERB, this.tag, msg, t);
		}
	}

}
