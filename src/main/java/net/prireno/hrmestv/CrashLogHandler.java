package net.prireno.hrmestv;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

class CrashLogHandler implements Thread.UncaughtExceptionHandler {

  final PrirenoApplication application;

  CrashLogHandler(PrirenoApplication application) {
    this.application = application;
  }

  @Override
  public void uncaughtException(Thread thread, Throwable ex) {
    // PrintWriter truncates the file, so crash.txt in the external files dir keeps only the most
    // recent crash. If the file cannot be opened, FileNotFoundException, an IOException, skips the
    // write.
    final File crash = new File(application.getExternalFilesDir(null), "crash.txt");
    // Write the crash to a file
    try {
      PrintWriter crashOut = new PrintWriter(crash);
      crashOut.println(new Date().toString());
      crashOut.println(ex.toString());
      ex.printStackTrace(crashOut);
      crashOut.close();
    } catch (IOException exception) {
      // Ignored; the exception is still forwarded below.
    }
    // Forward the exception handling to the default exception handler.
    application.defaultExceptionHandler.uncaughtException(thread, ex);
  }
}
