/*
 * Adds a whole-dollar amount to the balance of the account at index current in a shared list of
 * Data records, once the entered PIN matches that account. The Deposit handler parses the amount
 * first, then checks a $20 minimum, then the PIN, so a bad amount is reported before a wrong PIN.
 * On success it updates the Data object held in the list and shows the new balance. Back to Menu
 * passes the same list and index to a new StartATM and disposes this frame.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class Deposit extends JFrame implements ActionListener {
   private static final long serialVersionUID = 1L;

   ArrayList<Data> data;
   int            current;
   
   JPasswordField txtpass     = new JPasswordField(25);
   JTextField     txtdeposit = new JTextField(25);
   JLabel         lblpass      = new JLabel("Pin Number: ");
   JLabel         lbldeposit  = new JLabel("Deposit: ");
   JButton        btnOk     = new JButton("Back to Menu");
   JButton        btnDeposit = new JButton("Deposit");
   
   public Deposit(ArrayList<Data> ndata,int ncurrent){
      super("Deposit Transaction");
      data = ndata;
      current = ncurrent;
      JPanel pane = new JPanel();
      pane.setLayout(null);
      pane.add(txtpass);
      pane.add(txtdeposit);
      pane.add(lblpass);
      pane.add(lbldeposit);
      pane.add(btnOk);
      pane.add(btnDeposit);
      lblpass.setBounds(10, 20, 80, 20);
      lbldeposit.setBounds(10, 40, 80, 20);
      txtpass.setBounds(100, 20, 100, 20);
      txtdeposit.setBounds(100, 40, 100, 20);
      btnOk.setBounds(80, 120, 140, 20);
      btnDeposit.setBounds(100, 90, 100, 20);
      btnOk.addActionListener(this);
      btnDeposit.addActionListener(this);
      btnOk.setToolTipText("Click To Back to Menu");
      btnOk.setForeground(Color.yellow);
      btnDeposit.setForeground(Color.yellow);
      btnOk.setBackground(Color.black);
      btnDeposit.setBackground(Color.black);
      setContentPane(pane);
      // Closing the window is ignored, so the only exit is Back to Menu, which rebuilds the menu
      // with the current list.
      this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      pane.setBorder(BorderFactory.createTitledBorder
            (BorderFactory.createEtchedBorder(), 
            "Deposit Transaction"));
   }
   
   @Override
   public void actionPerformed(ActionEvent e) {

      Object source = e.getSource();
      if( source == btnOk){
         StartATM panel = new StartATM(data,current);
         panel.setSize(330, 300);
         panel.setVisible(true);
         panel.setResizable(false);
         panel.setLocation(400, 250);
         this.dispose();
      }
      else if (source == btnDeposit){
         String spass = txtpass.getText();
         String value = txtdeposit.getText();
         try{
            // An empty field, text such as 12.50, or a number beyond int range throws
            // NumberFormatException and ends in the catch below, so no balance changes.
            int deposit = Integer.parseInt(value);
            // Example: 15 shows the minimum message and the PIN is never checked, while 20 passes
            // on to the PIN check. Negative amounts also stop here.
            if(deposit < 20){
               JOptionPane.showMessageDialog(null, "The Minimum value you"+
               " can deposit is $20", "Deposit Minimum", JOptionPane.INFORMATION_MESSAGE);
            }//end of minimum check
            else{
               if(spass.compareTo( data.get(current).getPin()) != 0){
                  JOptionPane.showMessageDialog(null, "PIN is incorrect!", "Security Pass"
                  , JOptionPane.WARNING_MESSAGE);
                  // Only the PIN field is cleared on a mismatch, so the amount stays and the user
                  // can retry with just the PIN.
                  txtpass.setText("");
                  txtpass.requestFocus(true);
               }//end of PIN check
               else{
                  Data update = data.get(current);
                  // Example: a balance of 100 and a deposit of 50 give 150, which is stored and
                  // shown in the message.
                  int balance = update.getBalance() + deposit;
                  update.setBalance(balance);
                  data.set(current,update);
                  JOptionPane.showMessageDialog(null, "You Deposit $"+deposit+
                  " Current Balance $"+balance, "Success", JOptionPane.INFORMATION_MESSAGE);
                  // The fields stay filled after success, so a second click deposits the same
                  // amount again.
                  txtpass.requestFocus(true);
               }//end of else
            }//end of first else
         }//end of try
         catch(NumberFormatException e1){
                  JOptionPane.showMessageDialog(null, "Enter dollar amount to Deposit "+
                     "in whole number", "Deposit Amount", JOptionPane.INFORMATION_MESSAGE);
                  txtdeposit.requestFocus(true);
         }
      }//end of else if
   }//end of actionPerformed
}//end of deposit class
