import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Test helper: closes each JOptionPane message as it opens, so the thread that showed it goes on,
 * and keeps its text.
 */
class Messages {
   /**
    * Synchronized because the listener adds on the event thread while the test thread reads.
    */
   static final List<String> shown = Collections.synchronizedList(new ArrayList<String>());

   static {
      // The listener runs when a dialog opens. Disposing the dialog ends its modal loop, so
      // showMessageDialog returns and the click finishes.
      Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
         if(e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog){
            JDialog dialog = (JDialog) e.getSource();
            // Expects the option pane as the dialog's first content component.
            shown.add("" + ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage());
            dialog.dispose();
         }
      }, AWTEvent.WINDOW_EVENT_MASK);
   }

   static String last(){
      return shown.isEmpty() ? null : shown.get(shown.size() - 1);
   }
}//end of Messages class
