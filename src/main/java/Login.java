/*
 * Starts the program and checks a login against the loaded accounts. main reads the account file
 * into one list of Data and shows a Login window that holds that list. When Login is clicked,
 * actionPerformed looks for an entry whose user name and PIN both equal the typed text. On a match
 * it opens a StartATM menu on the same list with that entry's index and closes itself; otherwise
 * it warns and clears the PIN.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Start of the program: reads the accounts and opens the menu for the account whose user name and
 * PIN are entered.
 */
public class Login extends JFrame implements ActionListener{
   private static final long serialVersionUID = 1L;

   ArrayList<Data> data;

   JTextField     txtuser     = new JTextField(25);
   JPasswordField txtpin      = new JPasswordField(25);
   JLabel         lbluser     = new JLabel("User Name: ");
   JLabel         lblpin      = new JLabel("Pin Number: ");
   JButton        btnLogin    = new JButton("Login");

   public Login(ArrayList<Data> ndata){
      super("ATM Login");
      data = ndata;
      JPanel pane = new JPanel();
      // With no layout manager, each component appears only at the bounds set below, and a
      // component added without setBounds would have zero size.
      pane.setLayout(null);
      pane.add(txtuser);
      pane.add(txtpin);
      pane.add(lbluser);
      pane.add(lblpin);
      pane.add(btnLogin);
      lbluser.setBounds(10, 20, 80, 20);
      lblpin.setBounds(10, 40, 80, 20);
      txtuser.setBounds(100, 20, 100, 20);
      txtpin.setBounds(100, 40, 100, 20);
      btnLogin.setBounds(100, 80, 100, 20);
      btnLogin.addActionListener(this);
      btnLogin.setForeground(Color.yellow);
      btnLogin.setBackground(Color.black);
      setContentPane(pane);
      // Closing this window from its title bar ends the whole program.
      this.setDefaultCloseOperation(EXIT_ON_CLOSE);
      pane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
            "Login"));
   }

   @Override
   public void actionPerformed(ActionEvent e) {

      String user = txtuser.getText();
      String pin = txtpin.getText();
      // Both fields must hold at least one character; spaces count, so a single space passes this
      // check.
      if(user.length() == 0 || pin.length() == 0 ){
         JOptionPane.showMessageDialog(null, "Some Fields are empty", "WARNING"
         ,JOptionPane.WARNING_MESSAGE);
         return;
      }
      // Linear search in list order, so if two entries share a user name and PIN, the lower index
      // is opened. compareTo == 0 is an exact, case-sensitive match.
      for(int i=0; i<data.size(); i++){
         if(data.get(i).getUser().compareTo(user) == 0 && data.get(i).getPin().compareTo(pin) == 0){
            // The menu gets the same list and the index i, which later screens use to find this
            // account.
            StartATM panel = new StartATM(data,i);
            panel.setSize(330, 300);
            panel.setVisible(true);
            panel.setResizable(false);
            panel.setLocation(400, 250);
            // Disposing only after the menu is shown keeps one window on screen; the return skips
            // the failure message below.
            this.dispose();
            return;
         }
      }//end of account search
      JOptionPane.showMessageDialog(null, "User Name or PIN is incorrect!", "Security Pin"
      ,JOptionPane.WARNING_MESSAGE);
      // Only the PIN is cleared, so the user name stays and just the PIN needs retyping.
      txtpin.setText("");
      txtpin.requestFocus(true);
   }//end of actionPerformed

   /**
    * Reads one account a line as user,pin,balance from args[0], or else accounts.txt.
    */
   public static void main(String[] args) throws IOException {
      ArrayList<Data> data = new ArrayList<Data>();
      // With no argument, the file is looked up in the working directory; a missing file makes
      // readAllLines throw IOException, which main passes on.
      for(String line : Files.readAllLines(Paths.get(args.length > 0 ? args[0] : "accounts.txt"))){
         String[] part = line.split(",");
         // Lines that do not split into exactly three parts, such as blank lines or ones with
         // extra commas, are skipped. A non-integer third part makes parseInt throw
         // NumberFormatException, e.g. "x,1,10.5".
         if(part.length == 3){
            data.add(new Data(part[0].trim(), part[1].trim(), Integer.parseInt(part[2].trim())));
         }
      }
      Login login = new Login(data);
      login.setSize(300, 170);
      login.setVisible(true);
      login.setResizable(false);
      login.setLocation(400, 250);
   }//end of main
}//end of Login class
