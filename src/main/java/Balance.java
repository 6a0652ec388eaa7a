/*
 * Shows the balance of one account, picked by index from a shared list of Data records, once the
 * user re-enters that account's PIN. Bal.Inquire compares the typed PIN to the stored one and then
 * either writes the balance into a read-only field or warns and clears both fields. Back to Menu
 * builds a new StartATM frame from the same list and index and disposes this one.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class Balance extends JFrame implements ActionListener{
   private static final long serialVersionUID = 1L;
   
   ArrayList<Data> data;
   /**
    * Index into data of the signed-in account; every lookup in this class goes through it.
    */
   int            current;
   
   JPasswordField txtpin     = new JPasswordField(25);
   JTextField     txtbalance = new JTextField(25);
   JLabel         lblpin      = new JLabel("Pin Number: ");
   JLabel         lblbalance  = new JLabel("Balance: ");
   JButton        btnOk     = new JButton("Back to Menu");
   JButton        btnInquire = new JButton("Bal.Inquire");
   

    public Balance(ArrayList<Data> ndata,int ncurrent){
      data = ndata;
      current = ncurrent;
      JPanel pane = new JPanel();
      // With a null layout, each component appears only where its setBounds call below places it.
      pane.setLayout(null);
      pane.add(txtpin);
      pane.add(txtbalance);
      pane.add(lblpin);
      pane.add(lblbalance);
      pane.add(btnOk);
      pane.add(btnInquire);
      lblpin.setBounds(10, 20, 80, 20);
      lblbalance.setBounds(10, 40, 80, 20);
      txtpin.setBounds(100, 20, 100, 20);
      txtbalance.setBounds(100, 40, 100, 20);
      btnOk.setBounds(80, 120, 140, 20);
      btnInquire.setBounds(100, 70, 100, 20);
      btnOk.addActionListener(this);
      btnInquire.addActionListener(this);
      txtbalance.setEditable(false);
      btnOk.setToolTipText("Click To Back to Menu");
      btnOk.setForeground(Color.yellow);
      btnInquire.setForeground(Color.yellow);
      btnOk.setBackground(Color.black);
      btnInquire.setBackground(Color.black);
      setContentPane(pane);
      // The close button does nothing, so the user leaves this screen through Back to Menu.
      this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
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
      else if (source == btnInquire){
         String spass = txtpin.getText();
         // compareTo returns 0 only for an identical string, so the PIN must match exactly,
         // including case and spaces.
         if(spass.compareTo( data.get(current).getPin()) != 0){
            JOptionPane.showMessageDialog(null, "PIN is incorrect!", "Security Pass"
            , JOptionPane.WARNING_MESSAGE);
            txtpin.setText("");
            txtbalance.setText("");
            txtpin.requestFocus(true);
         }
         else{
            txtbalance.setText(""+data.get(current).getBalance());
         }//end of else
      }//end of else if
   }//end of actionPerformed
}//end of Balance class
